package com.lorvotro.mobile.feature.details

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ShareCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SmoothPagerSnapHelper
import android.view.MotionEvent
import android.view.VelocityTracker

import androidx.navigation.ScreenUtils

import com.crashlytics.android.Crashlytics
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.HomeActivity
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.components.ComponentHost
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.dialogs.NpsDialog
import com.lorvotro.mobile.dialogs.ReportDialog
import com.lorvotro.mobile.feature.details.adapter.OfferDetailsAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.details.holder.PageViewHolder
import com.lorvotro.mobile.feature.details.policy.RelatedOfferDetailsPolicy
import com.lorvotro.mobile.feature.details.presenter.OfferDetailsPresenter
import com.lorvotro.mobile.feature.details.view.OfferDetailsView
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.services.OfferService
import com.lorvotro.mobile.tools.ScreenTracker

import javax.inject.Inject


class OfferDetailsActivity : AppCompatActivity(), ComponentHost, OfferDetailsView {

    private val logger: Logger = LoggerFactory.create(OfferDetailsActivity::class.java)

    private lateinit var layoutManager: LinearLayoutManager
    private var component: ServiceComponent? = null
    private var appService: OfferService? = null
    private val velocityTracker = VelocityTracker.obtain()
    private lateinit var adapter: OfferDetailsAdapter

    private val recyclerView: RecyclerView get() = requireViewById(R.id.recyclerView)

    /** The pager's list as its ButterKnife binding sets it. */
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @Inject
    lateinit var presenter: OfferDetailsPresenter

    @Inject
    lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        val userId = Injector.getInstance().userId
        appService = OfferService(this, userId)
        // The service, component and injection are set up before super.onCreate, so the injected
        // presenter and handler already exist when later steps in this method use them.
        component = Injector.getInstance().buildComponent(appService!!)
        component!!.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offer_details_activity)
        Analytics.trackScreen("OfferView")
        ScreenTracker.track("listingDetail")
        layoutManager = PagerLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = OfferDetailsAdapter(userId, { presenter.bind(it.observe()) })
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(PositionClickListener(this, layoutManager, this))
        val pagerSnapHelper = SmoothPagerSnapHelper(object : SmoothPagerSnapHelper.OnFindTargetListener {
            override fun onSnap(position: Int) {
                // Only offer-detail pages inside the adapter's range count as a page change. The
                // range check also keeps itemAtPosition from being called with an index outside
                // the adapter. Other snap targets skip straight to onPageSnapped.
                if (position in 0 until adapter.itemCount && adapter.itemAtPosition(position).type == R.layout.offer_details) {
                    scrollToPositionDeferred(position)
                    // Snapping back to the current page settles it without tracking the screen
                    // again or calling onPageSnapped.
                    if (presenter.currentIndex() == position) {
                        return
                    }
                    // The direction comes from the presenter's index before onPageSnapped updates
                    // it. For example, moving from 2 to 3 logs "next".
                    val action = if (presenter.currentIndex() < position) "next" else "back"
                    Analytics.trackScreen("OfferView")
                    ScreenTracker.track("listingDetail")
                    OfferDetailsPresenter.logEvent("Open", action)
                }
                presenter.onPageSnapped(position)
            }
        })
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        presenter.attachView(this)
        val extras = intent.extras
        // Everything after this reads the extras, so a launch without them closes the screen at
        // once.
        if (extras == null) {
            finish()
            return
        }
        // Opened from a link: resolve the listing id from the URI and store it in the intent
        val data = intent.data
        if (data != null && data.host != null && data.pathSegments != null) {
            if (!intent?.dataString.isNullOrEmpty()) {
                val listingId = presenter.parseListingId(data.pathSegments, intent?.dataString ?: "")
                // A result of -1 stops here. Nothing is loaded and the activity is not finished.
                if (listingId == -1L) return
                OfferDetailsPresenter.putListingId(intent, listingId)
            }
        }

        // Any failure while reading the extras or loading is reported to Crashlytics and closes
        // the screen.
        try {
            presenter.loadDetails(presenter.dataFrom(extras))
        } catch (e: Exception) {
            Crashlytics.logException(e)
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Detaching and reattaching the adapter and layout manager makes the RecyclerView drop its
        // current views and lay them out again for the new configuration.
        recyclerView.adapter = null
        recyclerView.layoutManager = null
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        presenter.refresh()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun showNpsDialog(orderId: Long) {
        NpsDialog.create(orderId).showDialog(supportFragmentManager)
    }

    override fun showReportDialog(listingId: Long) {
        val dialog = ReportDialog.newInstance(listingId.toInt())
        dialog.show(supportFragmentManager!!, "")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var result = false
        velocityTracker.addMovement(ev)
        // The first visible position is taken as the page the user is touching.
        val position = layoutManager.findFirstVisibleItemPosition()
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? PageViewHolder
        // While the pager is idle, the visible page may consume the gesture itself
        if (ev != null && ev.action == MotionEvent.ACTION_UP
                || ev != null && ev.action == MotionEvent.ACTION_DOWN
                || ev != null && ev.action == MotionEvent.ACTION_MOVE) {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // 1000 gives the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000)
                val velocityX = velocityTracker.xVelocity
                // When the page handles the gesture, super.dispatchTouchEvent is skipped, so the
                // RecyclerView never sees that event.
                result = if (viewHolder != null) viewHolder.handleTouch(ev, velocityX) else false
            }
        }
        if (!result) {
            try {
                return super.dispatchTouchEvent(ev)
            } catch (ignored: Exception) {
            }

        }
        return result
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State is written into the activity's intent rather than into outState.
        presenter.saveState(getIntent())
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        // releaseViews also runs from closeScreen and onBackPressed, so it can run a second time
        // here.
        releaseViews()
        // appService is set in onCreate before any early return, so it is never null here.
        appService!!.release()
        appService = null
        component = null
        velocityTracker.recycle()
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        component = null
        super.onDetachedFromWindow()
    }

    private fun releaseViews() {
        presenter.detach()
        adapter.onDestroy(recyclerView)
        recyclerView.run {
            adapter = null
            layoutManager = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only view holders that are currently bound get the result. Pages without a holder are
        // skipped, and every holder found is expected to be a BaseRecyclerViewHolder.
        for (i in 0 until adapter.itemCount) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) ?: continue
            (viewHolder as BaseRecyclerViewHolder<*>).onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun scrollToPosition(position: Int) {
        layoutManager.scrollToPosition(position)
    }

    override fun showRelatedOffers(details: OfferDetailsData, relatedOffers: ArrayList<OfferDetailsData>) {
        OfferDetailsBuilder(this)
                .setPolicy(RelatedOfferDetailsPolicy())
                .setItems(relatedOffers)
                .setListingId(details.listingId)
                .setCount(relatedOffers.size)
                .show()
    }

    override fun startIntentForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun shareText(text: String) {
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText(text)
                .setChooserTitle(R.string.share_with)
                .startChooser()
    }

    override fun closeScreen() {
        releaseViews()
        // The result must be set before finishing so that it reaches the caller.
        setSelectedOfferResult()
        finish()
    }

    override fun onBackPressed() {
        releaseViews()
        setSelectedOfferResult()
        super.onBackPressed()
    }

    private fun setSelectedOfferResult() {
        val data = Intent()
        data.putExtra("SELECTED_OFFER_LISTING_ID", presenter.getSelectedListingId())
        setResult(Activity.RESULT_OK, data)
    }

    override fun addItems(items: List<BaseRecyclerData>) {
        val size = adapter.itemCount
        adapter.addAll(items)
        adapter.notifyItemRangeInserted(size, items.size)

    }

    override fun addItem(item: BaseRecyclerData) {
        adapter.addItem(item)
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    override fun getItemCount(): Int {
        return adapter.itemCount
    }

    override fun showOpenError(url: String) {
        ScreenUtils.b(this, R.string.cant_open_it)
        // Clearing this package's preferred activities stops it from being the default handler for
        // links before falling back to the home screen.
        packageManager.clearPackagePreferredActivities(packageName)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun findItems(position: Int): List<BaseRecyclerData> {
        return adapter.find(position)
    }

    override fun findItemIndex(data: BaseRecyclerData): Int {
        return adapter.find(data)
    }

    override fun prependItems(items: List<BaseRecyclerData>) {
        adapter.addAll(0, items)
    }

    override fun appendItems(items: List<BaseRecyclerData>) {
        adapter.addAll(items)
    }

    override fun prependItem(data: BaseRecyclerData) {
        adapter.add(0, data)
    }

    override fun appendItem(data: BaseRecyclerData) {
        adapter.add(data)
    }

    override fun removeItems(removeList: List<BaseRecyclerData>) {
        for (removeItem in removeList) {
            val index = adapter.find(removeItem)
            if (index == -1) {
                continue
            }
            adapter.removeAt(index)
        }
    }

    override fun removeItem(data: BaseRecyclerData) {
        val index = adapter.find(data)
        if (index == -1) {
            return
        }
        adapter.removeAt(index)
    }

    override fun refreshItem(data: BaseRecyclerData) {
        val index = adapter.find(data)
        if (index == -1) {
            return
        }
        adapter.notifyItemChanged(index)
    }

    override fun scrollBy(i: Int) {
        val fromIndex = layoutManager.findFirstVisibleItemPosition()
        // Offset 0 aligns the target page to the start. For example, with page 3 first visible and
        // i = -1, the list shows page 2.
        layoutManager.scrollToPositionWithOffset(fromIndex + i, 0)
    }

    override fun refreshVisibleItems(incremental: Boolean) {
        if (incremental) {
            adapter.notifyItemChanged(layoutManager.findLastVisibleItemPosition())
        } else {
            val fromIndex = layoutManager.findFirstVisibleItemPosition()
            // This is the distance between the first and last visible positions. For example,
            // positions 2 to 4 give 2, and 3 items starting at 2 are refreshed. When a single page
            // is visible the distance is 0 and that page alone is refreshed.
            val itemCount = layoutManager.findLastVisibleItemPosition() - fromIndex
            if (fromIndex != RecyclerView.NO_POSITION && itemCount >= 0) {
                adapter.notifyItemRangeChanged(fromIndex, itemCount + 1)
            }
        }
    }

    override fun getLastItemIndex(): Int {
        return adapter.itemCount - 1
    }

    override fun insertItemBefore(firstData: BaseRecyclerData, secondData: BaseRecyclerData) {
        val index = adapter.find(firstData)
        if (index != -1) {
            adapter.add(index, secondData)
        }
    }

    override fun reloadData() {
        presenter.reload()
    }

    override fun resumeUpdates() {
        presenter.resumeUpdates()
    }

    override fun hasPendingState(): Boolean {
        return presenter.hasPendingState()
    }

    override fun selectItem(position: Int) {
        val data = adapter.itemAtPosition(position)
        presenter.onItemSelected(data)
    }

    override fun scrollToPositionDeferred(position: Int) {
        // Posting waits until the current layout or snap pass finishes, so the holder at this
        // position is bound when it is looked up. Errors are only logged.
        handler.post {
            try {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder is PageViewHolder) {
                    viewHolder.presenter.onPageSettled()
                }
            } catch (e: Exception) {
                logger.error("mRecyclerView is not initialized in OfferDetails", e)
            }

        }
    }
}

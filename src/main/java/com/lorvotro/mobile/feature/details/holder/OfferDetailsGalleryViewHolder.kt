/*
 * Shows one offer's images in a horizontal, page-snapping RecyclerView, with arrow icons and a
 * "current of count" indicator. It acts as the GalleryView that a GalleryPresenter drives. The
 * constructor gets the presenter from DetailsComponent keyed by offerId, binds the views, wires
 * the adapter and snap helper, and only then attaches itself to the presenter. Binding hands the
 * data to the presenter, which calls back through addItems, the indicator and arrow setters,
 * openImageViewer and dispatchAction. Actions leave through mSubject, and onDestroy releases the
 * adapter, layout manager and view bindings.
 */
package com.lorvotro.mobile.feature.details.holder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SmoothPagerSnapHelper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.ImageViewActivity
import com.lorvotro.mobile.di.DetailsComponent
import com.lorvotro.mobile.feature.details.action.DetailsAction
import com.lorvotro.mobile.feature.details.adapter.GalleryAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsGalleryData
import com.lorvotro.mobile.feature.details.data.OfferDetailsImageGalleryData
import com.lorvotro.mobile.feature.details.presenter.GalleryPresenter
import com.lorvotro.mobile.feature.details.view.GalleryView
import com.lorvotro.mobile.log.LoggerFactory
import javax.inject.Inject

class OfferDetailsGalleryViewHolder(mView: View, private val offerId: Long) : BaseRecyclerViewHolder<BaseRecyclerData>(mView), GalleryView {

    private val rootView = mView
    private val logger = LoggerFactory.create(OfferDetailsGalleryViewHolder::class.java)

    private lateinit var unbinder: Unbinder

    @BindView(R.id.gallery_recycler)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.indicator_left)
    lateinit var mLeftIndicator: ImageView

    @BindView(R.id.indicator_right)
    lateinit var mRightIndicator: ImageView

    @BindView(R.id.indicator)
    lateinit var mIndicator: FrameLayout

    @BindView(R.id.indicator_text)
    lateinit var mTitleView: TextView

    private lateinit var mAdapter: GalleryAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mPresenter: GalleryPresenter

    init {
        // Injection has to come first, because the adapter callback and the snap listener below
        // both call mPresenter.
        DetailsComponent.builder()
                .offerId(offerId)
                .inject(this)

        unbinder = ButterKnife.bind(this, rootView)
        // Each child holder the adapter creates has its observe() stream handed to the presenter,
        // so the presenter receives actions from individual gallery items.
        mAdapter = GalleryAdapter(offerId, { holder: BaseRecyclerViewHolder<BaseRecyclerData> -> mPresenter.subscribe(holder.observe()) })
        mLayoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mAdapter

        // Every snap to a page reports that page's id to the presenter, which can then update the
        // arrows and indicator text.
        SmoothPagerSnapHelper(object : SmoothPagerSnapHelper.OnFindTargetListener {
            override fun onSnap(id: Int) {
                mPresenter.onPageSnapped(id)
            }
        }).apply {
            attachToRecyclerView(mRecyclerView)
        }

        // Attached last, so any presenter callback finds the views, adapter and layout manager
        // already set up.
        mPresenter.attachView(this)
    }

    override fun onBind(data: BaseRecyclerData) {
        bindGallery(data as OfferDetailsGalleryData)
    }

    fun bindGallery(data: OfferDetailsGalleryData) {
        super.onBind(data)
        mPresenter.bind(data)
    }

    fun clearGallery() {
        // The count is captured before removeAll, so the removal notice covers the old range. For
        // example, 4 items give notifyItemRangeRemoved(0, 4).
        val itemCount = mAdapter.itemCount
        mAdapter.removeAll()
        mAdapter.notifyItemRangeRemoved(0, itemCount)
        // A count of 0 makes the indicator INVISIBLE.
        setIndicatorVisible(0)
    }

    override fun setRightArrowVisible(visible: Boolean) {
        mRightIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLeftArrowVisible(visible: Boolean) {
        mLeftIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setIndicatorText(count: Int, current: Int) {
        // current is zero-based. For example, current 0 with count 5 passes "1" and "5" to the
        // indicator_text format.
        mTitleView.text = rootView.context.getString(R.string.indicator_text, (current + 1).toString(), count.toString())
    }

    override fun setIndicatorVisible(count: Int) {
        // Shown only when there is more than one image. INVISIBLE keeps the indicator's space, so
        // the layout does not shift.
        mIndicator.visibility = if (count > 1) View.VISIBLE else View.INVISIBLE
    }

    override fun dispatchAction(action: DetailsAction) {
        mSubject.onNext(action)
    }

    override fun openImageViewer(data: OfferDetailsImageGalleryData) {
        // This is the adapter position of the tapped image. -1 means the image is not in the
        // adapter, and then no viewer opens.
        var startPosition = mAdapter.find(data)
        if (startPosition == -1) return

        val context = rootView.context
        // The viewer gets every image URL from the bound gallery data and starts at the adapter
        // position found above.
        val urls = (mData as OfferDetailsGalleryData).images.map { it.url }.toTypedArray()
        context.startActivity(ImageViewActivity.createIntent(context, startPosition, urls))
    }

    override fun addItems(items: List<BaseRecyclerData>) {
        val itemCount = mAdapter.itemCount
        mAdapter.addAll(items)
        // Insertion starts at the old count, so new items are appended. For example, 3 existing
        // plus 2 new gives notifyItemRangeInserted(3, 2).
        mAdapter.notifyItemRangeInserted(itemCount, items.size)
    }

    override fun onDestroy() {
        // The adapter is torn down while the RecyclerView is still bound. The view references are
        // unbound last, because the earlier steps still use mRecyclerView.
        mAdapter.onDestroy(mRecyclerView)
        mRecyclerView.adapter = null
        mRecyclerView.layoutManager = null
        unbinder.unbind()
    }
}

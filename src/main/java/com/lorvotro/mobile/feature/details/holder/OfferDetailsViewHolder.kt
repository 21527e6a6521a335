/*
 * Binds one offer's detail screen and implements OfferDetailsView so the presenter can drive it.
 * The screen has a collapsing app bar with a toolbar, a gallery panel, a footer panel and a grid
 * list of detail items. Construction injects the presenter and handler, binds the views, and wires
 * the adapter and layout manager. It then attaches itself to the presenter and feeds the
 * adapter's, gallery's and footer's observables into it. User intents leave through mSubject as
 * DetailsEvent actions, while list, dialog, tracking and launch calls come back from the
 * presenter. dispatchTouch lets a parent hand touches over the gallery area to the gallery, and
 * onDestroy releases everything before unbinding the views.
 */
package com.lorvotro.mobile.feature.details.holder

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.support.annotation.StringRes
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.saveSearchList.components.TailOffsetDecoration
import com.lorvotro.mobile.di.AppInjector
import com.lorvotro.mobile.tracking.Analytics
import com.lorvotro.mobile.feature.details.actions.CloseAction
import com.lorvotro.mobile.feature.details.actions.DetailsEvent
import com.lorvotro.mobile.feature.details.actions.LoadMoreAction
import com.lorvotro.mobile.feature.details.actions.StartActivityForResultAction
import com.lorvotro.mobile.feature.details.adapter.OfferDetailsAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsData
import com.lorvotro.mobile.feature.details.data.OfferDetailsFooterData
import com.lorvotro.mobile.feature.details.data.OfferDetailsGalleryData
import com.lorvotro.mobile.feature.details.presenter.OfferDetailsPresenter
import com.lorvotro.mobile.feature.details.view.OfferDetailsView
import com.lorvotro.mobile.feature.details.model.OfferDetailsModel
import com.lorvotro.mobile.feature.shop.main.ShopActivity
import com.lorvotro.mobile.items.UserJidItem
import com.lorvotro.mobile.items.logic.ConferenceModel
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.log.analytics.AnalyticsEvents
import com.lorvotro.mobile.log.analytics.BaseLogEventModel
import com.lorvotro.mobile.log.analytics.OfferItemLogEventModel
import com.lorvotro.mobile.mvp.ui.ConversationPageActivity
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.utils.ChatUtils
import com.lorvotro.mobile.utils.EmailUtils
import com.lorvotro.mobile.utils.LoadingDialog
import java.util.Locale

class OfferDetailsViewHolder(private val mView: View, private val offerId: Long) : BaseRecyclerViewHolder<BaseRecyclerData>(mView), OfferDetailsView {

    /**
     * Set by the injector in init before any other use; the adapter lambdas and attachView rely on
     * it already being there.
     */
    lateinit var presenter: OfferDetailsPresenter
    /**
     * Injected in init; it carries measureCallback when the coordinator has not been measured yet.
     */
    lateinit var handler: Handler

    /**
     * Copy of an ACTION_DOWN held back while the presenter allows dispatch; it is replayed ahead
     * of the next event that reaches forwarding.
     */
    private var pendingDownEvent: MotionEvent? = null
    /**
     * Becomes true once any event has been forwarded to the gallery, so cancelGalleryTouch sends
     * ACTION_CANCEL at most once per forwarded stretch.
     */
    private var galleryTouchActive = false
    /**
     * At most one dialog is held: showLoading replaces it and hideLoading clears it.
     */
    private var loadingDialog: LoadingDialog? = null

    @BindView(R.id.details_coordinator)
    lateinit var mCoordinator: CoordinatorLayout

    @BindView(R.id.recyclerView)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.details_appbar)
    lateinit var mAppBarLayout: AppBarLayout

    @BindView(R.id.details_collapsing)
    lateinit var mCollapsing: CollapsingToolbarLayout

    @BindView(R.id.details_toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.gallery_layout)
    lateinit var mGalleryLayout: FrameLayout

    @BindView(R.id.footer_layout)
    lateinit var mFooterLayout: FrameLayout

    private val logger: Logger = LoggerFactory.get(OfferDetailsViewHolder::class.java)

    private lateinit var unbinder: Unbinder
    private lateinit var adapter: OfferDetailsAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var galleryViewHolder: OfferDetailsGalleryViewHolder
    private lateinit var footerViewHolder: OfferDetailsFooterViewHolder

    /**
     * Posted from bindDetails when the coordinator reports zero height; it emits LoadMoreAction
     * with the bound data, so mData must be set before it runs, and onDestroy removes it if still
     * pending.
     */
    private val measureCallback = Runnable {
        mSubject.onNext(LoadMoreAction(mData!!))
    }

    /**
     * Read from resources on every access, so the adapter and the layout manager both receive the
     * same configured column count.
     */
    private val spanCount: Int
        get() = itemView.context.resources.getInteger(R.integer.details_max_span)


    init {
        // Injection comes first so presenter and handler exist before the adapter lambdas and
        // attachView use them.
        AppInjector.get().provide(offerId).inject(this)
        // Views must be bound before the toolbar, list and frame layouts below are touched.
        unbinder = ButterKnife.bind(this, mView)

        // Mirror the toolbar and its children before API 17
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.mToolbar.scaleX = -1.0f
            for (i in 0 until this.mToolbar.childCount) {
                this.mToolbar.getChildAt(i).scaleX = -1.0f
            }
        }

        mToolbar.inflateMenu(R.menu.menu_offer_view)
        // mutate gives this icon its own state so the tint does not spread to other users of the
        // same drawable; the share and navigation icons get the same treatment.
        mToolbar.menu.findItem(R.id.action_favorite).icon!!.mutate()
                .setColorFilter(ContextCompat.getColor(mView.context, R.color.n300), PorterDuff.Mode.SRC_ATOP)
        mToolbar.menu.findItem(R.id.action_share).icon!!.mutate()
                .setColorFilter(ContextCompat.getColor(mView.context, R.color.n300), PorterDuff.Mode.SRC_ATOP)
        mToolbar.navigationIcon!!.mutate()
                .setColorFilter(ContextCompat.getColor(mView.context, R.color.n300), PorterDuff.Mode.SRC_ATOP)

        // Observables and holders created by the adapter for its items are handed straight to the
        // presenter through these two lambdas.
        adapter = OfferDetailsAdapter(offerId, spanCount, { presenter.addObservable(it.observe()) }, { presenter.addHolder(it) })
        // Vertical grid with spanCount columns, not reversed.
        layoutManager = GridLayoutManager(mView.context, spanCount, 1, false)
        // Span widths come from the adapter per position, so an item can fill the row or share it
        // with others.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getSpanSize(position)
            }
        }

        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = adapter
        mRecyclerView.addItemDecoration(TailOffsetDecoration(mRecyclerView.resources.getDimensionPixelOffset(R.dimen.details_tail_offset)))

        // Attached once the adapter exists, because view methods such as addItems and updateItem
        // go through it.
        presenter.attachView(this)

        // The home id closes the screen; every other item is left to the presenter, whose result
        // says whether the click was handled.
        mToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == android.R.id.home) {
                postAction(CloseAction())
                true
            } else {
                presenter.onMenuItemClick(item)
            }
        }
        mToolbar.setNavigationOnClickListener { postAction(CloseAction()) }

        var inflater = LayoutInflater.from(mGalleryLayout.context)
        // Inflating with a root attaches the layout and returns that root, so each holder receives
        // its FrameLayout container.
        var view = inflater.inflate(R.layout.offer_details_gallery, mGalleryLayout)
        galleryViewHolder = OfferDetailsGalleryViewHolder(view, offerId)
        presenter.addObservable(galleryViewHolder.observe())

        inflater = LayoutInflater.from(mGalleryLayout.context)
        view = inflater.inflate(R.layout.offer_details_footer, mFooterLayout)
        footerViewHolder = OfferDetailsFooterViewHolder(view)
        presenter.addObservable(footerViewHolder.observe())

    }

    override fun onBind(data: BaseRecyclerData) {
        bindDetails(data as OfferDetailsData)
    }

    /**
     * Runs the base binding and gives mData to the presenter, then checks layout. A non-zero
     * coordinator height means the screen is measured and the presenter is told at once. Zero, as
     * before the first layout pass, defers to measureCallback on the handler.
     */
    fun bindDetails(data: OfferDetailsData) {
        super.onBind(data)
        presenter.bindDetails(mData as OfferDetailsData)

        val measuredHeight = mCoordinator.measuredHeight
        StringBuilder("Coordinator.measuredHeight: ").append(measuredHeight)
        if (measuredHeight != 0) {
            presenter.onCoordinatorReady()
        } else {
            handler.post(measureCallback)
        }
    }

    /**
     * find returns -1 when the adapter does not hold the item; nothing is refreshed then.
     */
    override fun updateItem(data: BaseRecyclerData) {
        val find = adapter.find(data)
        if (find != -1) {
            adapter.notifyItemChanged(find)
        }
    }

    override fun bindGallery(data: OfferDetailsGalleryData) {
        galleryViewHolder.bindGallery(data)
    }

    override fun bindFooter(data: OfferDetailsFooterData) {
        footerViewHolder.bindFooter(data)
    }

    /**
     * An existing dialog is dismissed first so only one stays on screen; cancelling the new one
     * calls cancelListener with that dialog.
     */
    override fun showLoading(cancelListener: (dialog: DialogInterface) -> Unit) {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = LoadingDialog.create(mView.context, mView.resources.getString(R.string.please_wait))
        loadingDialog!!.setOnCancelListener { dialogInterface -> cancelListener(dialogInterface) }
        loadingDialog!!.show()
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    override fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    override fun openLogin(requestCode: Int, previousActivity: String) {
        val intent = Intent(mView.context, LoginRegisterActivity::class.java)
        intent.putExtra("previous_activity", previousActivity)
        mSubject.onNext(StartActivityForResultAction(intent, 101))
    }

    override fun showError(re: RetrofitException) {
        com.facebook.common.c.OldScreenHelpers.c(mView.context, re.getErrorBody(mView.resources).message)
    }

    override fun showMessage(@StringRes messageRes: Int) {
        com.facebook.common.c.OldScreenHelpers.c(mView.context, mView.resources.getString(messageRes))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        presenter.onActivityResult(requestCode)
    }

    /**
     * Stores the chat id before launching the conversation, then logs a contact of type Chat for
     * this offer.
     */
    override fun startChat(chatAuthItem: UserJidItem, data: OfferDetailsData) {
        ChatUtils.setLastChatId(chatAuthItem.userChatId)
        val model = ConferenceModel(chatAuthItem, data.offerId, data.title,
                data.image, data.userName)
        val intent = ConversationPageActivity.newIntent(mView.context, model)
        mView.context.startActivity(intent)
        logContact("Chat", data.offer)
    }

    override fun commaSeparator(): String {
        return mView.context.getString(R.string.comma)
    }

    /**
     * setIcon loads a fresh drawable, so it has to be mutated and tinted again on every change.
     */
    override fun setFavorite(isFavorite: Boolean) {
        val icon = if (isFavorite) R.drawable.ic_fav_on else R.drawable.ic_fav_off
        val item = mToolbar.menu.findItem(R.id.action_favorite)
        item.setIcon(icon)
        item.icon!!.mutate()
                .setColorFilter(ContextCompat.getColor(mView.context, R.color.n300), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Locale.US keeps the format stable; for title Bike it yields the offer string, Bike, the
     * in_lorvotro string, then a newline and the url.
     */
    override fun buildShareText(title: String, url: String): String {
        return String.format(Locale.US, "%s %s %s \n %s",
                mView.resources.getString(R.string.offer), title,
                mView.resources.getString(R.string.in_lorvotro), url)
    }

    /**
     * The id becomes a single path segment on a fixed https host, so id 42 gives that host
     * followed by /42.
     */
    override fun buildOfferUrl(id: Long): String {
        return Uri.Builder().scheme("https").authority("www.marketplace.example").appendPath(id.toString()).toString()
    }

    override fun onDetached() {
        super.onDetached()
        // Hands the adapter's current items to the presenter on detach.
        presenter.onDetached(adapter.items)
    }

    /**
     * Steps run in order. Any pending measureCallback is dropped, the presenter and gallery are
     * shut down and the presenter released. The adapter then cleans up against the list, and the
     * adapter and layout manager are removed from the list. Views are unbound last because the
     * earlier steps still use them.
     */
    override fun onDestroy() {
        handler.removeCallbacks(measureCallback)
        presenter.onDestroy()
        galleryViewHolder.onDestroy()
        com.facebook.drawee.a.a.a_2.b().a()
        presenter.release()
        adapter.onDestroy(mRecyclerView)
        mRecyclerView.adapter = null
        mRecyclerView.layoutManager = null
        unbinder.unbind()
    }

    override fun postAction(action: DetailsEvent) {
        mSubject.onNext(action)
    }

    override fun callPhone(phoneNumber: String) {
        com.facebook.common.c.OldScreenHelpers.a(mView.context, phoneNumber, false)
    }

    override fun openShop(id: Long) {
        Analytics.sendEvent("OfferView", "ShopView", null)
        mView.context.startActivity(Intent(mView.context, ShopActivity::class.java).apply {
            putExtra("shop_id", id)
        })
    }

    // Touches inside the gallery area below the toolbar are routed to the gallery
    fun dispatchTouch(e: MotionEvent, scrollDelta: Float): Boolean {
        // The gallery rectangle is its on-screen corner plus its measured size, with the top moved
        // down by the toolbar height. For example, corner (0, 200), size 1080 by 600 and toolbar
        // 150 accept 0 < x < 1080 and 350 < y < 800, with the bounds excluded.
        val galleryInnerBounds = IntArray(2)
        mGalleryLayout.getLocationOnScreen(galleryInnerBounds)

        val galleryOuterBounds = IntArray(2)
        galleryOuterBounds[0] = galleryInnerBounds[0] + mGalleryLayout.measuredWidth
        galleryOuterBounds[1] = galleryInnerBounds[1] + mGalleryLayout.measuredHeight
        val galleryHitResult = galleryInnerBounds[0] < e.x && e.x < galleryOuterBounds[0] && galleryInnerBounds[1] + mToolbar.height < e.y && e.y < galleryOuterBounds[1]

        // Outside that area, any gesture the gallery was following is cancelled and false is
        // returned.
        if (!galleryHitResult) {
            return cancelGalleryTouch(e)
        }

        // When the presenter allows it, a down is copied and held instead of forwarded, and false
        // is returned for it.
        if (presenter.canDispatchTouch()) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                pendingDownEvent = MotionEvent.obtain(e)
            }

            // A delta beyond 100 either way hands the gesture back when the gallery's presenter
            // can swipe in that direction; -150 with canSwipeLeft true cancels, while -50 does
            // not.
            if (scrollDelta < -100.0f && galleryViewHolder.presenter.canSwipeLeft()) {
                return cancelGalleryTouch(e)
            }
            if (100.0f < scrollDelta && galleryViewHolder.presenter.canSwipeRight()) {
                return cancelGalleryTouch(e)
            }
            if (e.action == MotionEvent.ACTION_DOWN) {
                return false
            }
            // Otherwise the held down is replayed first and cleared; because of &&, the current
            // event is forwarded only if the gallery consumed that down.
            return if (pendingDownEvent === null) forwardTouch(e) else forwardTouch(pendingDownEvent!!).also { pendingDownEvent = null } && forwardTouch(e)
        }
        // When canDispatchTouch is false, events inside the area go straight to the gallery
        // without any holding.
        return forwardTouch(e)
    }

    private fun forwardTouch(e: MotionEvent): Boolean {
        galleryTouchActive = true
        return mGalleryLayout.dispatchTouchEvent(e)
    }

    /**
     * Builds an ACTION_CANCEL from the event's times, position and meta state only if events were
     * forwarded since the last cancel; it always returns false so the caller keeps the event.
     */
    private fun cancelGalleryTouch(e: MotionEvent): Boolean {
        if (galleryTouchActive) {
            galleryTouchActive = false
            mGalleryLayout.dispatchTouchEvent(MotionEvent.obtain(e.downTime, e.eventTime, MotionEvent.ACTION_CANCEL, e.x, e.y, e.metaState))
        }
        return false
    }

    //region Logic View
    override fun <T : BaseRecyclerData> findItem(clazz: Class<T>) = adapter.find(clazz)

    /**
     * The old count marks where the new rows start: with 5 items and 3 added, rows 5 to 7 are
     * reported as inserted.
     */
    override fun addItems(items: MutableList<out BaseRecyclerData>) {
        val itemCount = adapter.itemCount
        adapter.addAll(items)
        adapter.notifyItemRangeInserted(itemCount, items.size)
    }

    override fun addItem(item: BaseRecyclerData) {
        val itemCount = adapter.itemCount
        adapter.addItem(item)
        adapter.notifyItemInserted(itemCount)
    }

    /**
     * The count check avoids an empty range notice, while the gallery and footer are still cleared
     * and the app bar reopened even when the list was empty.
     */
    override fun clearItems() {
        val count = adapter.itemCount
        if (count > 0) {
            adapter.removeAll()
            adapter.notifyItemRangeRemoved(0, count)
        }
        galleryViewHolder.clear()
        footerViewHolder.clear()
        mAppBarLayout.setExpanded(true)
    }

    /**
     * On an empty adapter last is -1 and nothing happens.
     */
    override fun removeLastItem() {
        val last = adapter.itemCount - 1
        if (last >= 0) {
            adapter.removeAt(last)
            adapter.notifyItemRemoved(last)
        }
    }

    override fun findItems(type: Int) = adapter.find(type)

    override fun logContact(contactType: String, model: OfferDetailsModel?) {
        // The model is unwrapped with !!, so callers must pass one.
        OfferItemLogEventModel(model!!, AnalyticsEvents.CONTACT, contactType).log(mView.context)
    }

    override fun logDetailsView(offer: OfferDetailsModel) {
        OfferItemLogEventModel(offer, AnalyticsEvents.OFFER_VIEW).log(mView.context)
    }

    override fun logDetailsEvent(offer: OfferDetailsModel, value: Long) {
        OfferItemLogEventModel(offer, AnalyticsEvents.OFFER_VALUE, value).log(mView.context)
    }

    override fun logEvent(model: BaseLogEventModel) {
        model.log(mView.context)
    }

    private fun hasText(text: String?): Boolean {
        return !TextUtils.isEmpty(text)
    }

    override fun trackPhoneTap(region: String?, category: String?) {
        track("Description", "PhoneTap")
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    override fun trackApprovedPhoneNumber(region: String?, category: String?) {
        track("Description", "ApprovedPhoneNumber")
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    override fun trackShowNumber(region: String?, category: String?) {
        track("ShowNumber", null)
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    override fun trackProfileContact(region: String?, category: String?) {
        track("profileContact", null)
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    override fun trackSendSms(region: String?, category: String?) {
        track("SendSMS", null)
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    override fun trackChatOpen(region: String?, category: String?) {
        track("Chat", "Open")
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    override fun trackSendEmail(region: String?, category: String?) {
        track("SendEmail", null)
        track("LeadsPerCategory", category)
        track("LeadsPerRegion", region)
    }

    /**
     * Every tracking method sends its events under the OfferView category. The lead methods follow
     * their action event with per-category and per-region events whose labels may be null.
     */
    private fun track(action: String, label: String?) {
        Analytics.sendEvent("OfferView", action, label)
    }

    /**
     * An empty phone string returns without acting.
     */
    override fun dialPhone(phone: String, data: OfferDetailsModel) {
        if (!hasText(phone)) {
            return
        }
        com.facebook.common.c.OldScreenHelpers.a(mView.context, phone, false)
    }

    override fun sendSms(phone: String, data: OfferDetailsModel) {
        // Only numbers with a mobile prefix are messaged
        val isMobile = hasText(phone) && (phone.startsWith("+989") || phone.startsWith("989")
                || phone.startsWith("00989") || phone.startsWith("09"))
        // A number starting with 09 passes the prefix check, while one starting with 021 returns
        // silently; empty text fails before any prefix is checked.
        if (!isMobile) {
            return
        }
        com.facebook.common.c.OldScreenHelpers.a(mView.context, phone, true)
    }

    override fun sendEmail(email: String, data: OfferDetailsModel) {
        EmailUtils.compose(mView.context, email, null, null)
    }

    //endregion

}

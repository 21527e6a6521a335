/*
 * Drives a paged offer list that can grow at both ends, plus the handling of clicks on it.
 * onRefresh, onTail, onHead and onRetry send requests to mOfferRepository. Results arrive on the
 * main thread in the lambda from onNext: ADD results become recycler rows through addListings, and
 * FAIL results become dialogs or snacks on the view. The counters mHeadPage, mTailPage and
 * mLastPage are shared by these methods: updateAddPage moves them forward, and onTail and onHead
 * read them to avoid repeating a request. Actions from any number of observed sources pass through
 * one throttled subject to view navigation calls, and clear tears these subscriptions down.
 */
package com.lorvotro.mobile.feature.home_serp

import android.annotation.SuppressLint
import android.text.TextUtils

import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.model.Aggregator
import com.lorvotro.mobile.feature.details.model.OfferRepository
import com.lorvotro.mobile.feature.details.model.Request
import com.lorvotro.mobile.feature.details.model.ResultType
import com.lorvotro.mobile.feature.home_serp.action.SerpItemClickedAction
import com.lorvotro.mobile.feature.home_serp.action.SerpListingClickedAction
import com.lorvotro.mobile.feature.home_serp.action.SerpShopClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpDividerData
import com.lorvotro.mobile.feature.home_serp.data.SerpEmptyStateData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingsData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopsData
import com.lorvotro.mobile.feature.home_serp.data.SerpLoaderData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferTitleData
import com.lorvotro.mobile.items.OfferDetailItem.Listing
import com.lorvotro.mobile.items.mv3.FeaturedListings
import com.lorvotro.mobile.items.mv3.FeaturedShops
import com.lorvotro.mobile.items.mv3.ListingTyped
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.network.RetrofitException.Kind
import com.lorvotro.mobile.tools.AllOffersApiBuilder
import com.lorvotro.mobile.utils.thread.ThreadTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

/**
 * setView and mOfferRepository must be set before any load method runs, since mView and
 * mOfferRepository are lateinit and throw if read unassigned.
 */
abstract class AbsSerpPresenter {

    protected val logger = LoggerFactory.create(AbsSerpPresenter::class.java)

    lateinit var mApi: ApiService

    lateinit var mOfferRepository: OfferRepository

    private lateinit var mView: MainFragmentView

    private var mDisposableContactInfo = CompositeDisposable()

    /**
     * Holds the one load in flight; request and onRefresh dispose it before starting another, so
     * an older response cannot reach onNext after a newer request starts.
     */
    private var mDisposableLoadOffer: Disposable? = null

    /**
     * Lowest page placed at the head; updateAddPage sets it from featured results and keeps it at
     * 1 or more, and onHead stops once it reaches 1.
     */
    private var mHeadPage: Int = 1

    /**
     * Next page to append at the tail; it advances to page + 1 only after a non-featured result
     * that had items.
     */
    private var mTailPage: Int = 1

    /**
     * Page most recently asked for; onTail and onHead return early when their target equals it, so
     * the same page is not requested twice in a row.
     */
    private var mLastPage: Int = 1

    private var mLoading: Boolean = false

    /**
     * Created lazily by observeAction and set back to null by clear, so the next observeAction
     * builds a fresh subject and throttle.
     */
    private var mSubject: Subject<Action>? = null

    private val mSubscriptionsLongLife = CompositeDisposable()

    lateinit var mThreadTransformer: ThreadTransformer

    private var mTotalCount: Int = 0

    fun setView(view: MainFragmentView) {
        mView = view
    }

    /**
     * Each call returns a new lambda. When addListings returns true, it has called onTail instead
     * of adding rows, so the lambda returns before hideProgressBar and the progress bar stays up.
     * FAIL kinds other than the four listed show nothing but still hide the progress bar.
     */
    private fun onNext(): (Aggregator) -> Unit = onNext@{
        when (it.type) {
            ResultType.ADD -> {
                val stop = addListings(it)
                if (stop) return@onNext
            }
            ResultType.FAIL -> {
                it.error!!.setDefaultMessageId(R.string.no_connection_error)
                when (it.error!!.kind) {
                    Kind.TIMEOUT -> {
                        logger.error("Serp timeout", it.error)
                        mView.showTimeOutDialog()
                    }
                    Kind.HTTP -> {
                        logger.error("Serp failed", it.error)
                        mView.logSerpError(it.error!!)
                        mView.showErrorSnack()
                    }
                    Kind.UNEXPECTED -> {
                        logger.error("Cannot load offer listings", it.error)
                        mView.showTimeOutDialog()
                    }
                    Kind.NETWORK -> {
                        mView.showTimeOutDialog()
                    }
                    else -> {
                    }
                }
            }
            else -> logger.fatal("Cannot reach here")
        }
        hideProgressBar()
    }

    internal fun addListings(result: Aggregator): Boolean {
        // A result for a page past mTailPage is not added; onTail is called instead. For example,
        // with mTailPage 2 and a result for page 3, no rows are added and onTail runs.
        if (mTailPage < result.builder.page) {
            onTail()
            return true
        }
        val items = mutableListOf<BaseRecyclerData>()
        mView.logOnPage(result.builder.page)

        if (result.builder.page == 0 && !TextUtils.isEmpty(result.builder.searchTerm)) {
            mView.logSearchText(result.totalCount)
        }

        // First pass: isVitrine becomes true if any LISTING is bumped. return@forEach only skips
        // the rest of the current element, so the scan goes on, which leaves the result the same.
        var isVitrine = false
        result.items.forEach { type ->
            if (type.type == ListingTyped.Type.LISTING) {
                if ((type as Listing).isBumped) {
                    isVitrine = true
                    return@forEach
                }
            }
        }

        if (isVitrine) {
            items.add(SerpOfferTitleData(mView.vitrineTitle()))
        }
        // A divider separates the bumped listings from the first regular one
        var dividerAdded = false
        result.items.forEach {
            if (it.type == ListingTyped.Type.LISTING) {
                // The divider goes before the first non-bumped listing, and only when some bumped
                // listing exists. For bumped, bumped, regular, regular this gives title, b, b,
                // divider, r, r.
                if (isVitrine && !dividerAdded) {
                    if (!(it as Listing).isBumped) {
                        dividerAdded = true
                        items.add(SerpDividerData())
                    }
                }
            }
            // Item types other than these three add no row.
            when (it.type) {
                ListingTyped.Type.LISTING -> {
                    items.add(SerpOfferItemData(it as Listing))
                }
                ListingTyped.Type.FEATURED_LISTINGS -> {
                    val title = (it as FeaturedListings).getTitle()
                    val serps = it.items.map {
                        SerpFeaturedListingData(it.listingId, it.title, it.image, it.price,
                                it.location.region, it.location.city, it.location.neighbourhood)
                    }
                    val data = SerpFeaturedListingsData(title, serps)
                    items.add(data)
                }
                ListingTyped.Type.FEATURED_SHOPS -> {
                    val featuredShops = it as FeaturedShops
                    val title = featuredShops.getTitle()
                    val serps = featuredShops.getItems().map {
                        SerpFeaturedShopData(it.shopId, it.slug, it.title, it.image, it.getLocation())
                    }
                    val data = SerpFeaturedShopsData(title, serps)
                    items.add(data)
                }
            }
        }

        // An empty-state header is put at index 0, above the vitrine title, in two cases: the
        // first item is a listing with a non-empty separatorMessage, or page 1 returned no items.
        // An empty search term gives a null header title.
        if (result.items.isNotEmpty() && result.items[0].type == ListingTyped.Type.LISTING) {
            val listing = result.items[0] as Listing
            if (!TextUtils.isEmpty(listing.separatorMessage)) {
                val headerTitle = if (TextUtils.isEmpty(result.builder.searchTerm)) null else result.builder.searchTerm
                val value = result.builder.filterItem
                val isFiltered = result.builder.isGridView
                val serpEmptyStateData = SerpEmptyStateData(headerTitle, value, isFiltered)
                items.add(0, serpEmptyStateData)
            }
        } else if (result.builder.page == 1 && result.items.isEmpty()) {
            val headerTitle = if (TextUtils.isEmpty(result.builder.searchTerm)) null else result.builder.searchTerm
            val value = result.builder.filterItem
            val isFiltered = result.builder.isGridView
            val serpEmptyStateData = SerpEmptyStateData(headerTitle, value, isFiltered)
            items.add(0, serpEmptyStateData)
        }

        val isEmpty = result.items.isEmpty()
        mTotalCount = result.totalCount
        // Page counters are updated before handleLoaders runs, because handleLoaders reads
        // mHeadPage.
        val addToTail = updateAddPage(result, isEmpty)

        if (addToTail) {
            mView.addItemsToTail(items)
            // notifyTail receives true exactly when mHeadPage is 1, since handleLoaders returns
            // whether a head loader is wanted.
            mView.notifyTail(!handleLoaders(isEmpty))
        } else {
            mView.addItemsToHead(items)
            handleLoaders(isEmpty)
            // Rows go in at the head, the loaders are adjusted, and then notifyHead gets the
            // number of rows inserted.
            mView.notifyHead(items.size)
        }

        return false
    }

    // Keeps a loader row at the head while earlier pages remain and at the tail while the last page had items
    private fun handleLoaders(empty: Boolean): Boolean {
        var hasTail = false
        var hasHead = false
        val tailLoading = mHeadPage != 1
        val headLoading = !empty

        val loaders = mView.find(R.layout.loader_row)
        val lastPosition = mView.lastPosition()
        loaders.forEach {
            val pos = mView.find(it)
            if (pos == 0) {
                if (!tailLoading) {
                    mView.removeItem(it)
                    mView.notifyTailRemoved(1)
                } else {
                    hasTail = true
                }
            } else if (pos == lastPosition) {
                if (!headLoading) {
                    mView.removeItem(it)
                    mView.notifyTailRemoved(1)
                } else {
                    hasHead = true
                }
            } else {
                mView.removeItem(it)
            }
        }

        if (tailLoading && !hasTail) {
            mView.addItemToHead(SerpLoaderData())
        }
        if (headLoading && !hasHead) {
            mView.addItemToTail(SerpLoaderData())
        }

        return tailLoading
    }

    // Returns true when the loaded page is appended at the tail, false when it goes to the head
    private fun updateAddPage(result: Aggregator, isEmpty: Boolean): Boolean {
        // A non-featured page with items 2 sets mTailPage to 3, and an empty one leaves it
        // unchanged. A featured page sets mHeadPage to its page number, so page 0 becomes 1.
        val addToTail = if (!result.builder.isFeatured) {
            if (!isEmpty) {
                mTailPage = result.builder.page + 1
            }
            true
        } else {
            mHeadPage = result.builder.page
            if (mHeadPage <= 0) mHeadPage = 1
            false
        }

        // Logs the result type with a flag telling whether the head page is still at or below the
        // tail page.
        logger.info("type: ${result.type}", mHeadPage <= mTailPage)
        return addToTail
    }

    fun onTail() {
        // Records the tail page as requested and loads it, unless that page was already the last
        // one asked for.
        if (mTailPage == mLastPage) return
        mLastPage = mTailPage
        request()
    }

    fun onHead() {
        // Stops at page 1, or when the page just above the head was already requested.
        if (mHeadPage == 1 || mHeadPage - 1 == mLastPage) return
        mLastPage = mHeadPage - 1
        request()
    }

    private fun request() {
        showProgressBar()
        // The page sent is mTailPage - 1, with a floor of 1: mTailPage 1 gives 1, and mTailPage 4
        // gives 3.
        var page = mTailPage
        page -= 1
        // mDisposableLoadOffer is set to null only when the old load was still live, but it is
        // overwritten with the new load right after either way.
        mDisposableLoadOffer?.run {
            if (!isDisposed) {
                dispose()
                mDisposableLoadOffer = null
            }
        }

        // The fourth argument is false after onTail, because onTail sets mLastPage to mTailPage.
        val offerRequest = Request(mLastPage, mHeadPage, if (page <= 0) 1 else page, mLastPage != mTailPage, false)

        // Results come back on the main thread, so onNext can call the view. Stream errors go to
        // RequestErrorConsumer, which only logs a warning and leaves the progress bar shown.
        mDisposableLoadOffer = mOfferRepository
                .loadOffers(offerRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext(), RequestErrorConsumer(this))
    }

    /**
     * All three counters are reset to 1 before loading from the given builder.
     */
    fun onRefresh(builder: AllOffersApiBuilder) {
        showProgressBar()
        mHeadPage = 1
        mTailPage = 1
        mLastPage = 1

        mDisposableLoadOffer?.run {
            if (!isDisposed) {
                dispose()
                mDisposableLoadOffer = null
            }
        }
        mDisposableLoadOffer = mOfferRepository.refreshOffers(builder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext(), RefreshErrorConsumer(this))
    }


    private class RefreshErrorConsumer(val presenter: AbsSerpPresenter) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            presenter.logger.warn("Cannot reach here", t)
        }
    }

    private class RequestErrorConsumer(val presenter: AbsSerpPresenter) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            presenter.logger.warn("Cannot reach here", t)
        }
    }

    /**
     * Repeats request with the current counters and skips the mLastPage check in onTail and
     * onHead.
     */
    fun onRetry() {
        request()
    }

    private fun showProgressBar() {
        mLoading = true
        mView.showProgressBar()
    }

    fun hideProgressBar() {
        mLoading = false
        mView.hideProgressBar()
    }

    fun isLoading(): Boolean = mLoading

    /**
     * Disposes the offer load and the forwarded action subscriptions, and drops the subject so
     * observeAction starts over.
     */
    fun clear() {
        mDisposableContactInfo.clear()
        mDisposableLoadOffer?.dispose()
        mDisposableLoadOffer = null
        mSubscriptionsLongLife.clear()
        mSubject = null
    }


    /**
     * Writes mHeadPage into pageSize and mTailPage - 1 into resultCount on the repository's
     * builder. For example, head 1 and tail 4 give pageSize 1 and resultCount 3.
     */
    fun getApiFilterBuilder(): AllOffersApiBuilder {
        val builder = mOfferRepository.getFilterBuilder()
        builder.pageSize = mHeadPage
        builder.resultCount = mTailPage - 1
        return builder
    }

    /**
     * The Disposable from the throttle subscription is not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    fun observeAction(observable: Observable<Action>) {
        try {
            // One shared subject throttles the actions of every observed source
            if (mSubject == null) {
                mSubject = PublishSubject.create()
                // throttleFirst passes one action and then drops every action, from all sources
                // together, for the next 1100 ms. Two taps 500 ms apart are therefore handled
                // once.
                mSubject!!.throttleFirst(1100, TimeUnit.MILLISECONDS)
                        .subscribe(
                                onNextObserver(),
                                ActionErrorConsumer(this),
                                ActionCompleteAction(this)
                        )
            }

            // Each source is forwarded on the main thread. An error from one source is logged and
            // ends only that source's forwarding.
            mSubscriptionsLongLife.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            mSubject!!::onNext,
                            { t -> logger.error("Cannot receive the action", t) }
                    ))
        } catch (e: NullPointerException) {
            // A NullPointerException from subscribing is logged together with whether an
            // RxJavaPlugins subscribe hook is installed.
            val onObservableSubscribe = RxJavaPlugins.getOnObservableSubscribe()
            if (onObservableSubscribe != null) {
                logger.warn("RxJavaPlugins.getOnObservableSubscribe() " + onObservableSubscribe.javaClass, e)
            } else {
                logger.warn("RxJavaPlugins.getOnObservableSubscribe() is null", e)
            }
        }
    }

    private class ActionErrorConsumer(val presenter: AbsSerpPresenter) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            presenter.logger.error("Cannot receive the action", t)
        }
    }

    private class ActionCompleteAction(val presenter: AbsSerpPresenter) : io.reactivex.functions.Action {
        override fun run() {
            presenter.logger.info("action receiver is completed")
        }
    }

    /**
     * Maps each action type to a view navigation call, casting the action to the class its type
     * implies. Any exception, for example a failed cast, is caught and logged, so it never reaches
     * the subject's subscriber and the throttled stream stays subscribed.
     */
    private fun onNextObserver(): (Action) -> Unit = {
        try {
            when (it.type) {
                ActionType.SERP_ITEM_CLICKED -> mView.startOfferDetails((it as SerpItemClickedAction).data)
                ActionType.SERP_MESSAGE_CLICKED -> mView.startFilterActivity()
                ActionType.SERP_SHOP_CLICKED -> mView.startShop((it as SerpShopClickedAction).shopId)
                ActionType.SERP_ALL_SHOP_CLICKED -> mView.startAllShops()
                ActionType.SERP_LISTING_CLICKED -> mView.startOfferDetails((it as SerpListingClickedAction).listing)
                ActionType.SAVED_SEARCH -> mView.onSaveSearchClicked()
                ActionType.FILTER -> mView.onFilterClicked()
                else -> logger.info("Shouldn't reach here")
            }
        } catch (t: Throwable) {
            logger.error("Cannot receive the action", t)
        }
    }
}

/*
 * Drives a paged list of offer results in a fragment view, loading pages through the offer
 * repository and turning each response into row data. onRefresh, onTail, onHead and onRetry start
 * a load, and each result comes back on the main thread to onNext, which shows errors or builds
 * rows and adds them to the head or the tail of the view. The page counters mHeadPage, mTailPage
 * and mLastPage are shared state: the request methods read them and set mLastPage, and
 * updateAddPage moves the head or tail after each response. Row clicks come in through
 * observeAction, pass through one throttled subject and turn into navigation calls on the view.
 * setView must be called before any load or action, since every handler uses the lateinit view,
 * and clear disposes every subscription.
 */
package com.lorvotro.mobile.feature.home_serp

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.model.Aggregator
import com.lorvotro.mobile.feature.details.model.OfferRepository
import com.lorvotro.mobile.feature.details.model.Request
import com.lorvotro.mobile.feature.details.model.ResultType
import com.lorvotro.mobile.feature.home_serp.action.SerpItemClickedAction
import com.lorvotro.mobile.feature.home_serp.action.SerpListingClickedAction
import com.lorvotro.mobile.feature.home_serp.action.SerpShopClickedAction
import com.lorvotro.mobile.feature.home_serp.data.MarketingBannerData
import com.lorvotro.mobile.feature.home_serp.data.SerpDividerData
import com.lorvotro.mobile.feature.home_serp.data.SerpEmptyStateData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingsData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopData
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopsData
import com.lorvotro.mobile.feature.home_serp.data.SerpLoaderData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferTitleData
import com.lorvotro.mobile.items.OfferDetailItem
import com.lorvotro.mobile.items.mv3.FeaturedListings
import com.lorvotro.mobile.items.mv3.FeaturedShops
import com.lorvotro.mobile.items.mv3.ListingTyped
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.tools.AllOffersApiBuilder
import com.lorvotro.mobile.utils.thread.ThreadTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SerpPresenter {

    private val logger : Logger = LoggerFactory.create(SerpPresenter::class.java)

    /**
     * Set only by setView; reading it earlier throws UninitializedPropertyAccessException, so any
     * response or action that arrives first fails.
     */
    private lateinit var mView: MainFragmentView
    /**
     * Used for every load, for the filter builder and for the marketing banner, so it must be
     * assigned before any of these calls.
     */
    lateinit var mOfferRepository: OfferRepository
    lateinit var mThreadTransformer: ThreadTransformer
    lateinit var mApi: ApiService
    private val mDisposableContactInfo: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the marketing banner subscriptions until clear empties it.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Only one offers load is kept at a time; request and onRefresh dispose the previous one, so
     * only the latest response reaches onNext.
     */
    private var mDisposableLoadOffer: Disposable? = null

    /**
     * mHeadPage is the earliest page shown at the top, where 1 means no earlier page is left.
     * mTailPage is the next page to fetch at the bottom. mLastPage is the page most recently
     * requested and stops repeat requests; for example, after a non-empty page 1 has loaded,
     * mTailPage is 2 and onTail asks for page 2.
     */
    private var mHeadPage = 1
    private var mTailPage = 1
    private var mLastPage = 1
    private var mTotalCount: Int = 0

    /**
     * Set by showProgressBar and hideProgressBar and read through isLoading.
     */
    private var mLoading = false

    /**
     * Holds one subscription for each action source passed to observeAction.
     */
    private val mSubscriptionsLongLife: CompositeDisposable = CompositeDisposable()
    /**
     * Created on the first observeAction call and set back to null by clear, so the next call
     * builds a new subject.
     */
    private var mSubject: Subject<Action>? = null
    fun setView(view: MainFragmentView) {
        this.mView = view
    }

    /**
     * Handles each repository result. The progress bar is hidden after every result except an ADD
     * result that addListings answers with a gap request.
     */
    internal fun onNext(aggregator: Aggregator) {
        when (aggregator.type) {
            ResultType.ADD -> {
                if (addListings(aggregator))
                    return
            }
            ResultType.FAIL -> {
                // A FAIL result is expected to carry an error; if it is null, the !! throws here.
                val error = aggregator.error!!
                error.setDefaultMessageId(R.string.no_connection_error)
                // Only HTTP errors are logged to the view and shown as a snack. Timeout, network
                // and unexpected errors all show the timeout dialog, and network errors are not
                // logged.
                when (error.getKind()) {
                    RetrofitException.Kind.HTTP -> {
                        logger.warn("Serp failed", error)
                        mView.logSerpError(error)
                        mView.showErrorSnack()
                    }
                    RetrofitException.Kind.TIMEOUT -> {
                        logger.warn("Serp timeout", error)
                        mView.showTimeOutDialog()
                    }
                    RetrofitException.Kind.NETWORK -> mView.showTimeOutDialog()
                    RetrofitException.Kind.UNEXPECTED -> {
                        logger.warn("Cannot load offer listings", error)
                        mView.showTimeOutDialog()
                    }
                }
            }
            else -> logger.fatal("Cannot reach here")
        }
        hideProgressBar()
    }

    private fun addListings(aggregator: Aggregator): Boolean {
        // A response for a page beyond the next expected tail page is not shown. The missing page
        // is requested first, and the progress bar stays up because true makes onNext return
        // early. For example, with mTailPage 2 and a response for page 3, page 2 is requested.
        // If that page is already the last requested, nothing is sent and the bar is hidden.
        if (mTailPage < aggregator.builder.page) {
            if (mTailPage == mLastPage) {
                return false
            }
            onTail()
            return true
        }
        // Rows are collected here and handed to the view in one batch at the end.
        val list = ArrayList<BaseRecyclerData>()
        mView.logOnPage(aggregator.builder.page)
        // The search-term count is logged only when the builder page is 0.
        if (aggregator.builder.page == 0) {
            if (!TextUtils.isEmpty(aggregator.builder.searchTerm)) {
                mView.logSearchText(aggregator.totalCount)
            }
        }

        // Scans the plain listings for any bumped one and stops at the first, so a title row is
        // shown only if the response holds a bumped listing.
        var isVitrineNeeded = false
        for (item in aggregator.items){
            if (item.type == ListingTyped.Type.LISTING){
                val listing = item as OfferDetailItem.Listing
                if (listing.isBumped){
                    isVitrineNeeded = true
                    break
                }
            }
        }
        if (isVitrineNeeded){
            list.add(SerpOfferTitleData(mView.vitrineTitle()))
        }

        // When the title row is present, one divider goes before the first listing that is not
        // bumped. For example, the items bumped A, bumped B, plain C and plain D give the rows
        // title, A, B, divider, C, D.
        var seperatorAdded = false
        for (item in aggregator.items) {
            if(item.type == ListingTyped.Type.LISTING){
                if(isVitrineNeeded && !seperatorAdded){
                    val listing = item as OfferDetailItem.Listing
                    if (!listing.isBumped){
                        list.add(SerpDividerData())
                        seperatorAdded = true
                    }
                }
            }
            // Only listings, featured listings and featured shops become rows; other types are
            // dropped.
            when (item.type) {
                ListingTyped.Type.LISTING -> {
                    val listing = item as OfferDetailItem.Listing
                    list.add(SerpOfferItemData(listing))
                }
                ListingTyped.Type.FEATURED_LISTINGS -> {
                    val listings: FeaturedListings = item as FeaturedListings
                    // Each featured listing's location is split into region, city and
                    // neighbourhood fields.
                    list.add(SerpFeaturedListingsData(listings.title, listings.items.map {
                        SerpFeaturedListingData(
                                it.listingId,
                                it.title,
                                it.image,
                                it.price,
                                it.location.region,
                                it.location.city,
                                it.location.neighbourhood)
                    }))
                }
                ListingTyped.Type.FEATURED_SHOPS -> {
                    val shops = item as FeaturedShops
                    list.add(SerpFeaturedShopsData(shops.title, shops.items.map {
                        SerpFeaturedShopData(
                                it.shopId,
                                it.slug,
                                it.title,
                                it.image,
                                it.location)
                    }))
                }
                else -> {
                }
            }
        }

        // An empty-state row goes at index 0 when the first item is a listing with a separator
        // message, or when page 1 comes back with no items. An empty search term is passed as
        // null.
        if (aggregator.items.isNotEmpty() && aggregator.items[0].type == ListingTyped.Type.LISTING) {
            val firstItem = aggregator.items[0] as OfferDetailItem.Listing
            if (!TextUtils.isEmpty(firstItem.separatorMessage)) {
                list.add(0, SerpEmptyStateData(
                        if (TextUtils.isEmpty(aggregator.builder.searchTerm)) null else aggregator.builder.searchTerm,
                        aggregator.builder.filterItem,
                        aggregator.builder.isGridView))
            }
        } else if (aggregator.builder.page == 1 && aggregator.items.isEmpty()) {
            list.add(0, SerpEmptyStateData(
                    if (TextUtils.isEmpty(aggregator.builder.searchTerm)) null else aggregator.builder.searchTerm,
                    aggregator.builder.filterItem,
                    aggregator.builder.isGridView))
        }
        val isEmpty = aggregator.items.isEmpty()
        mTotalCount = aggregator.totalCount
        // Non-featured results go to the tail, and notifyTail gets true only when mHeadPage is 1.
        // Featured results go to the head, and notifyHead counts only the new rows, not any loader
        // added by handleLoaders.
        if (updateAddPage(aggregator, isEmpty)) {
            mView.addItemsToTail(list)
            mView.notifyTail(!handleLoaders(isEmpty))
        } else {
            mView.addItemsToHead(list)
            handleLoaders(isEmpty)
            mView.notifyHead(list.size)
        }
        // Reaching this point means no gap request was made, so onNext hides the progress bar.
        return false
    }

    /**
     * Keeps a loader row at the top only while earlier pages remain (mHeadPage not 1) and a loader
     * at the bottom only when the last response had items. A loader found at any other position is
     * removed, and any missing loader is added. For example, with mHeadPage 3 and an empty tail
     * response, the top loader stays and the bottom one is removed. Returns whether a top loader
     * is needed.
     */
    private fun handleLoaders(isEmpty: Boolean): Boolean {
        var headLoaderExist = false
        var tailLoaderExist = false
        val needHead = mHeadPage != 1
        val needTail = !isEmpty
        // Each loader position is turned into an index by find and then compared with 0 and with
        // the view's last position.
        val itemPositions = mView.find(R.layout.loader_row)
        val lastPosition = mView.lastPosition()
        for (position in itemPositions) {
            val currentIndex = mView.find(position)
            if (currentIndex == 0) {
                if (!needHead) {
                    mView.removeItem(position)
                    mView.notifyTailRemoved(1)
                }

                headLoaderExist = true
            } else if (currentIndex == lastPosition) {
                if (!needTail) {
                    mView.removeItem(position)
                    mView.notifyTailRemoved(1)
                }

                tailLoaderExist = true
            } else {
                mView.removeItem(position)
            }
        }
        if (needHead && !headLoaderExist) {
            mView.addItemToHead(SerpLoaderData())
        }

        if (needTail && !tailLoaderExist) {
            mView.addItemToTail(SerpLoaderData())
        }
        return needHead
    }

    /**
     * Moves the page window after a response. A featured response sets mHeadPage to its page,
     * raised to at least 1. A non-featured response with items sets mTailPage to its page plus
     * one, so page 4 gives 5. An empty non-featured response leaves mTailPage unchanged. Returns
     * true when the rows belong at the tail.
     */
    private fun updateAddPage(aggregator: Aggregator, isEmpty: Boolean): Boolean {
        val addedToTail: Boolean
        if (aggregator.builder.isFeatured) {
            mHeadPage = aggregator.builder.page
            if (mHeadPage <= 0) {
                mHeadPage = 1
            }
            addedToTail = false
        } else {
            if (!isEmpty) {
                mTailPage = aggregator.builder.page + 1 /** for next item */
            }
            addedToTail = true
        }
        // Checks that the head never passes the tail; a failed check is only logged.
        logger.assertTrue("type: " + aggregator.type, mHeadPage <= mTailPage)
        return addedToTail
    }

    /**
     * Asks for the next tail page once. For example, with mTailPage 3 and mLastPage 2, mLastPage
     * becomes 3 and a request is sent, and a second call before any response returns here. After
     * an empty response mTailPage stays equal to mLastPage, so no further tail requests are made.
     */
    fun onTail() {
        if (mTailPage == mLastPage) {
            return
        }
        mLastPage = mTailPage
        request()
    }

    /**
     * Asks for the page before mHeadPage, unless the head is already page 1 or that page was the
     * last one requested.
     */
    fun onHead() {
        if (mHeadPage == 1) {
        } else if (mHeadPage - 1 == mLastPage) {
        } else {
            mLastPage = mHeadPage - 1
            request()
        }
    }


    private fun request() {
        showProgressBar()
        // mTailPage minus one, raised to at least 1: mTailPage 1 gives 1 and mTailPage 4 gives 3.
        val resultCount = mTailPage - 1
        mDisposableLoadOffer?.let {
            if (!it.isDisposed) {
                it.dispose()
                mDisposableLoadOffer = null
            }
        }
        // The fourth argument is false after onTail, where mLastPage equals mTailPage, and true
        // after onHead, where mLastPage is mHeadPage minus one and so below mTailPage.
        val request = Request(
                mLastPage,
                mHeadPage,
                if (resultCount <= 0) 1 else resultCount,
                mLastPage != mTailPage,
                false
        )
        mDisposableLoadOffer = mOfferRepository.loadOffers(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onNext(it)
                }, {
                    logger.error("Cannot reach here", it)
                })
    }

    /**
     * Starts again from page 1 and cancels any load in progress. After every emitted result,
     * failures included, a marketing banner is requested when the builder is not in grid view.
     */
    fun onRefresh(builder: AllOffersApiBuilder, bannerQueryBuilder: AllOffersApiBuilder) {
        showProgressBar()
        mHeadPage = 1
        mTailPage = 1
        mLastPage = 1
        mDisposableLoadOffer?.let {
            if (!it.isDisposed) {
                it.dispose()
                mDisposableLoadOffer = null
            }
        }

        mDisposableLoadOffer = mOfferRepository.refreshOffers(builder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onNext(it)
                if (!it.builder.isGridView){
                    getMarketingBanner(queryBuilder(bannerQueryBuilder))
                }
            }, {
                logger.error("Cannot reach here", it)
            })
    }

    /**
     * Repeats the last request with the current counters; mLastPage is not changed.
     */
    fun onRetry() {
        request()
    }

    private fun showProgressBar() {
        mLoading = true
        mView.showProgressBar()
    }

    private fun hideProgressBar() {
        mLoading = false
        mView.hideProgressBar()
    }

    fun isLoading(): Boolean {
        return mLoading
    }

    /**
     * Disposes every load, banner and action subscription.
     */
    fun clear() {
        mDisposableContactInfo.clear()
        mCompositeDisposable.clear()
        mDisposableLoadOffer?.let {
            it.dispose()
            mDisposableLoadOffer = null
       }
        mSubscriptionsLongLife.clear()
        mSubject = null
    }

    /**
     * Copies the page counters into the repository's filter builder: mHeadPage becomes pageSize
     * and mTailPage minus one becomes resultCount.
     */
    fun getApiFilterBuilder(): AllOffersApiBuilder {
        val builder = mOfferRepository.getFilterBuilder()
        builder.pageSize = mHeadPage
        builder.resultCount = mTailPage - 1
        return builder
    }

    @SuppressLint("CheckResult")
    fun observeAction(observable: Observable<Action>) {
        try {
            if (null == mSubject) {
                mSubject = PublishSubject.create()
                mSubject!!
                    .throttleFirst(
                        1100,
                        TimeUnit.MILLISECONDS)
                    .subscribe(
                        onNextObserver(),
                        {
                            logger.warn("Cannot receive the action", it)
                        },
                        {
                            logger.info("action receiver is completed")
                        }
                    )
            }
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mSubject!!.onNext(it)
                },
                {
                    logger.warn("Cannot receive the action", it)
                },
                {
                    logger.info("action source is completed")
                }
                )
                .let { mSubscriptionsLongLife.add(it) }
        } catch (e: NullPointerException) {
            val logHandler = RxJavaPlugins.getOnObservableSubscribe()
            if (logHandler != null) {
                logger.error("RxJavaPlugins.getOnObservableSubscribe() " + logHandler.javaClass,e)
            } else {
                logger.error("RxJavaPlugins.getOnObservableSubscribe() is null",e)
            }
        }
    }

    /**
     * Maps each action type to a view call, casting to the matching action class. Any exception,
     * such as a failed cast, is caught and logged, so the subject subscription is not ended by an
     * error.
     */
    private fun onNextObserver(): (Action) -> Unit {
        return {
            try {
                when (it.type) {
                    ActionType.SERP_ITEM_CLICKED -> {
                        val action = it as SerpItemClickedAction
                        mView.startOfferDetails(action.data)
                    }
                    ActionType.SERP_MESSAGE_CLICKED -> {
                        mView.startFilterActivity()
                    }
                    ActionType.SERP_SHOP_CLICKED -> {
                        val action = it as SerpShopClickedAction
                        mView.startShop(action.shopId)
                    }
                    ActionType.SERP_ALL_SHOP_CLICKED -> {
                        mView.startAllShops()
                    }
                    ActionType.SERP_LISTING_CLICKED -> {
                        val action = it as SerpListingClickedAction
                        mView.startOfferDetails(action.listing)
                    }
                    ActionType.SAVED_SEARCH -> {
                        mView.onSaveSearchClicked()
                    }
                    ActionType.FILTER -> {
                        mView.onFilterClicked()
                    }
                    else -> logger.info("Shouldn't reach here")
                }
            } catch (ex: Throwable) {
                logger.warn("Cannot receive the action", ex)
            }
        }
    }

    /**
     * Loads the banner on the io scheduler and handles it on the main thread. A banner that is
     * present is added at the head; a missing banner and any error are only logged.
     */
    internal fun getMarketingBanner(query: Map<String, String>) {

        val repository = mOfferRepository
        mCompositeDisposable.add(repository.getMarketingBanner(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it.banner != null)
                    mView.addItemToHead(MarketingBannerData(it))
                else
                    Log.d("banner error","banner is null")
            }, Consumer { Log.d("banner error", it.message.toString()) })
        )
    }

    /**
     * Renames three query-map entries to short keys and skips any that are missing; their values
     * must be strings or null, or the cast throws. For example, categoryID 5, cityId 12 and a
     * first neighbourhood id of 7 give c 5, ct 12 and nh 7. Only the first neighbourhood id is
     * used.
     */
    internal fun queryBuilder(it: AllOffersApiBuilder) : Map<String,String>{
        val result = HashMap<String, String>()
        mapOf("c" to "categoryID",
            "ct" to "cityId",
            "r" to "regionId").forEach { pair ->
            val value = it.queryMap[pair.value] as String?
            if (value != null)
                result[pair.key] = value
        }
        if (it.neighborhoodIds.size > 0){
            result["nh"] = it.neighborhoodIds[0].toInt().toString()
        }
        return result
    }

}

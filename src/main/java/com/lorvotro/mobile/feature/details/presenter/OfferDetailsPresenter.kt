package com.lorvotro.mobile.feature.details.presenter

import android.content.Intent
import android.os.Bundle

import com.lorvotro.mobile.R
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.OfferDetailsTryAgainEvent
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsActivityLoadingData
import com.lorvotro.mobile.feature.details.data.OfferDetailsActivityTryAgainData
import com.lorvotro.mobile.feature.details.data.OfferDetailsData
import com.lorvotro.mobile.feature.details.events.ReportOfferEvent
import com.lorvotro.mobile.feature.details.policy.ExternalOfferPolicy
import com.lorvotro.mobile.feature.details.policy.OfferDetailsPolicy
import com.lorvotro.mobile.feature.details.view.OfferDetailsView
import com.lorvotro.mobile.items.OfferDetailItem
import com.lorvotro.mobile.items.logic.FavoriteModel
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem
import com.lorvotro.mobile.services.OfferService

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The offer details pager's presenter: one page per listing of the list the screen was opened
 * with (or the one listing of a link), the page of the listing shown first being the selected one.
 * The selected listing's title and price are fetched from the server; a failed fetch shows a
 * try-again page, whose tap loads it again.
 */
class OfferDetailsPresenter(private val service: OfferService) {

    /** What the screen was opened with: the listing, its policy, the list to page through and where. */
    class DetailsRequest(val listingId: Long,
                         val policy: OfferDetailsPolicy,
                         val offers: List<OfferDetailsData>,
                         val position: Int)

    private var view: OfferDetailsView? = null
    private val disposables = CompositeDisposable()
    /** The pages as handed to the view, in order. */
    private val pages = ArrayList<BaseRecyclerData>()
    private var index = 0
    private var selectedListingId = -1L
    private var request: DetailsRequest? = null
    private var paused = false
    /** A refresh asked for while paused, run on resume. */
    private var pendingRefresh = false

    fun attachView(view: OfferDetailsView) {
        this.view = view
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    /** Listens to a page's taps (a try-again page's, a report request). */
    fun bind(actions: Observable<Action>) {
        disposables.add(actions.subscribe { action ->
            when (action) {
                is OfferDetailsTryAgainEvent -> reload()
                is ReportOfferEvent -> view?.showReportDialog(action.offerId)
            }
        })
    }

    fun currentIndex(): Int = index

    fun onPageSnapped(position: Int) {
        if (position !in pages.indices) {
            return
        }
        index = position
        val page = pages[position]
        if (page is OfferDetailsData) {
            selectedListingId = page.listingId
            fetchDetails(page)
        }
    }

    /**
     * The listing id of a link: the first path segment that starts with digits (".../123456" or
     * ".../123456-title"); -1 when there is none.
     */
    fun parseListingId(pathSegments: List<String>, dataString: String): Long {
        for (segment in pathSegments) {
            val digits = segment.takeWhile { it.isDigit() }
            if (digits.isNotEmpty()) {
                return digits.toLongOrNull() ?: -1L
            }
        }
        return -1L
    }

    /** Reads the builder's extras and the list it handed over. */
    fun dataFrom(extras: Bundle): DetailsRequest {
        val policy: OfferDetailsPolicy = extras.getParcelable(OfferDetailsBuilder.EXTRA_POLICY) ?: ExternalOfferPolicy()
        val listingId = extras.getLong(OfferDetailsBuilder.EXTRA_LISTING_ID, -1L)
        val offers = OfferDetailsBuilder.takePendingItems().orEmpty().mapNotNull { item ->
            when (item) {
                is OfferDetailsData -> item
                is OfferDetailItem.Listing -> OfferDetailsData.fromListing(item, policy)
                is FavoriteModel -> OfferDetailsData.fromFavorite(item, policy)
                is MyOfferDetailItem -> OfferDetailsData.fromMyOfferDetailItem(item, policy)
                else -> null
            }
        }
        var position = offers.indexOfFirst { it.listingId == listingId }
        if (position < 0) {
            position = extras.getInt(OfferDetailsBuilder.EXTRA_POSITION, 0)
        }
        return DetailsRequest(listingId, policy, offers, position)
    }

    fun loadDetails(request: DetailsRequest) {
        this.request = request
        val offers = if (request.offers.isNotEmpty()) request.offers
        else listOf(OfferDetailsData.createEmpty(request.listingId, request.policy))
        pages.clear()
        pages.addAll(offers)
        view?.addItems(ArrayList<BaseRecyclerData>(offers))
        index = request.position.coerceIn(0, offers.size - 1)
        view?.scrollToPosition(index)
        onPageSnapped(index)
    }

    /** Fetches the listing's title and price into its page (once per page). */
    private fun fetchDetails(page: OfferDetailsData) {
        if (page.offerTitle.isNotEmpty() && page.price != null) {
            return
        }
        val previous = pages.getOrNull(pages.indexOf(page) - 1)
        if (previous is OfferDetailsActivityLoadingData || previous is OfferDetailsActivityTryAgainData) {
            return
        }
        val loading = OfferDetailsActivityLoadingData()
        insertBefore(page, loading)
        disposables.add(Single.defer { service.apiService.getOfferDetails(page.listingId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ details ->
                    remove(loading)
                    page.offerTitle = details.title
                    page.price = details.priceString
                    view?.refreshItem(page)
                }, {
                    remove(loading)
                    insertBefore(page, OfferDetailsActivityTryAgainData(R.string.connection_error))
                }))
    }

    private fun insertBefore(page: BaseRecyclerData, data: BaseRecyclerData) {
        val position = pages.indexOf(page)
        if (position < 0) {
            return
        }
        pages.add(position, data)
        view?.insertItemBefore(page, data)
        if (position <= index) {
            index++
        }
    }

    private fun remove(data: BaseRecyclerData) {
        val position = pages.indexOf(data)
        if (position < 0) {
            return
        }
        pages.removeAt(position)
        view?.removeItem(data)
        if (position < index) {
            index--
        }
    }

    /** Drops the try-again pages and fetches the selected listing again. */
    fun reload() {
        val failed = pages.filterIsInstance<OfferDetailsActivityTryAgainData>()
        failed.forEach { remove(it) }
        (pages.getOrNull(index) as? OfferDetailsData)?.let { fetchDetails(it) }
    }

    fun refresh() {
        if (paused) {
            pendingRefresh = true
        } else {
            view?.refreshVisibleItems(false)
        }
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        if (pendingRefresh) {
            pendingRefresh = false
            view?.refreshVisibleItems(false)
        }
    }

    fun resumeUpdates() {
        resume()
    }

    fun hasPendingState(): Boolean = pendingRefresh

    /** Keeps the selected listing in the intent, so a recreated screen opens on it. */
    fun saveState(intent: Intent) {
        if (selectedListingId != -1L) {
            putListingId(intent, selectedListingId)
        }
        intent.putExtra(OfferDetailsBuilder.EXTRA_POSITION, index)
    }

    fun onItemSelected(data: BaseRecyclerData) {
        if (data is OfferDetailsData) {
            selectedListingId = data.listingId
        }
    }

    fun getSelectedListingId(): Long = selectedListingId

    companion object {

        @JvmStatic
        fun putListingId(intent: Intent, listingId: Long) {
            intent.putExtra(OfferDetailsBuilder.EXTRA_LISTING_ID, listingId)
        }

        @JvmStatic
        fun logEvent(action: String, label: String) {
            Analytics.logEvent("OfferView", action, label)
        }
    }
}

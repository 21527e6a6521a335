package com.lorvotro.mobile.feature.shop.offer

import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.base.BasePresenter
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.home_serp.action.SerpItemClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.feature.shop.data.OffersEmptyItemData
import com.lorvotro.mobile.items.OfferDetailItem
import com.lorvotro.mobile.items.mv3.OfferNewItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The shop page's offers tab presenter (see ShopOfferView): loads a shop's offers page by
 * page from the API's `shops/filter/{id}` with the typed search, and opens a tapped offer. A search
 * with no offer shows the empty row and, when nothing is typed, hides the search box. [I] is the
 * interactor type the older shop presenters are declared with; this one calls nothing on it.
 */
open class OfferPresenter<V : ShopOfferViewContract, I> @Inject constructor(private val apiService: ApiService) : BasePresenter<V>() {

    private val listings = mutableListOf<OfferDetailItem.Listing>()
    private var page = 0
    private var totalCount = 0
    private var loading = false
    private var pageRequest: Disposable? = null

    /** The first page of the shop's offers for [query], replacing the list. */
    fun loadOffers(shopId: Long, query: String) {
        pageRequest?.let { disposables.remove(it) }
        listings.clear()
        page = 0
        totalCount = 0
        loading = false
        loadPage(shopId, query)
    }

    /** The next page, while the shop has offers not loaded yet and no page is on its way. */
    fun loadMoreOffers(shopId: Long, query: String) {
        if (loading || listings.size >= totalCount) return
        loadPage(shopId, query)
    }

    /** Taps of the list's rows: an offer opens at its place among the loaded offers. */
    fun observeHolder(actions: Observable<Action>) {
        disposables.add(actions.subscribe { action ->
            if (action is SerpItemClickedAction) {
                view?.openOfferDetails(action.data, listings.indexOf(action.data.offer))
            }
        })
    }

    private fun loadPage(shopId: Long, query: String) {
        loading = true
        val first = page == 0
        if (first) view?.showLoading()
        disposables.add(apiService.getShopOffers(shopId.toString(), page + 1, query.ifEmpty { null })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPage(it, first, query) }, {
                    loading = false
                    view?.hideLoading()
                    view?.onError(it.message)
                }).also { pageRequest = it })
    }

    private fun showPage(result: OfferNewItem, first: Boolean, query: String) {
        loading = false
        page++
        totalCount = result.totalCount
        val offers = result.listings.orEmpty()
        listings.addAll(offers)
        val rows: List<BaseRecyclerData> = offers.map { SerpOfferItemData(it) }
        view?.hideLoading()
        if (first) {
            if (rows.isEmpty()) {
                view?.replaceOffers(listOf(OffersEmptyItemData(OfferNewItem.ShopOfferError())))
                if (query.isEmpty()) view?.hideSearch()
            } else {
                view?.replaceOffers(rows)
                view?.showSearch()
            }
        } else {
            view?.appendOffers(rows)
        }
    }
}

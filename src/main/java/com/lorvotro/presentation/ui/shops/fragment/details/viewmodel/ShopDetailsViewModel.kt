/*
 * Holds the state of a shop detail screen and fills LiveData from three use cases: general shop
 * info, the list for the selected tab (ads, info, or rate and comment), and further items for that
 * list. getShopInfo must run before getData or loadMore, because it stores the shopId that both of
 * them send; before that the id is 0. getData replaces the list, while loadMore appends to the
 * current one. Clicks from the list adapter are forwarded into clickLiveData.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.shops.ShopDetailsErrorObject
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import com.lorvotro.domain.entity.shops.ShopDetailsRequestType
import com.lorvotro.domain.entity.shops.ShopGeneralInfoObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import app.shopdetails.ShopDetailsFetchUseCase
import app.shopdetails.ShopDetailsParams
import app.shopdetails.ShopDetailsParamsUseCase
import app.shopdetails.ShopDetailsWithIdUseCase

class ShopDetailsViewModel @Inject constructor(
    private val getShopInfo: ShopDetailsFetchUseCase,
    private val getShopData: ShopDetailsParamsUseCase,
    private val loadMoreShopAds: ShopDetailsWithIdUseCase
) : BaseViewModel() {

    companion object {
        private const val SHOP_INFO_KEY = "SHOP_INFO_KEY"
        private const val DETAILS_DATA_KEY = "DETAILS_DATA_KEY"
        private const val DETAILS_DATA_LOAD_MORE_KEY = "DETAILS_DATA_LOAD_MORE_KEY"
    }

    private var shopId: Long = 0

    var pageNumber: Int? = null

    /**
     * Its current value, null if never set, goes into every list request alongside the shop id.
     */
    val queryLiveData = MutableLiveData<String>()

    val shopInfoLiveData = MutableLiveData<ShopGeneralInfoObject>()

    val adsLiveData = MutableLiveData<MutableList<DomainObject>>()
    val adsMappedLiveData = adsLiveData.toSingleEvent()

    val loadingLiveData = MutableLiveData<Boolean>()

    val clickLiveData = MutableLiveData<AdapterItem>()
    val clickMappedLiveData = clickLiveData.toSingleEvent()

    /**
     * Remembers the last tab requested, so loadMore asks for the same kind of data and can spot a
     * tab change.
     */
    private var requestType: ShopDetailsRequestType = ShopDetailsRequestType.ADS

    /**
     * Maps the UI-level tab to the domain request type one to one, then starts a fresh load for
     * it.
     */
    fun getData(shopViewModelDataType: ShopViewModelDataType) {
        this.requestType = when(shopViewModelDataType) {
            ShopViewModelDataType.ADS -> ShopDetailsRequestType.ADS
            ShopViewModelDataType.SHOP_INFO -> ShopDetailsRequestType.INFO
            ShopViewModelDataType.RATE_AND_COMMENT -> ShopDetailsRequestType.RATE_AND_COMMENT
        }
        // The loading flag is raised and the list emptied before the request, so the previous
        // tab's items are not shown while the new ones load.
        loadingLiveData.value = true
        adsLiveData.value = mutableListOf()
        getShopData.convert(
            ShopDetailsParams(ShopDetailsRequest(shopId, this.requestType), queryLiveData.value)
        ).handleSingleError().subscribe({
            @Suppress("UNCHECKED_CAST")
            adsLiveData.value = (it as List<DomainObject>).toMutableList()
            loadingLiveData.value = false
        }, {
            loadingLiveData.value = false
            // On failure the list becomes a single ShopDetailsErrorObject, so the list itself can
            // render the error state.
            adsLiveData.value = mutableListOf(ShopDetailsErrorObject())
        }).addDisposable(DETAILS_DATA_KEY)
    }

    fun loadMore() {
        // Captures the tab at call time, so the result can be compared with the tab in effect when
        // it arrives.
        val loadType = requestType
        loadMoreShopAds.convert(
            Pair(
                ShopDetailsRequest(
                    shopId,
                    requestType
                ), queryLiveData.value
            )
        ).handleSingleError().subscribe({
            // Drops results if getData switched tabs meanwhile. For example, loadMore starts on
            // ADS, then getData(SHOP_INFO) runs; ADS != INFO, so the returned ads are discarded.
            if (loadType != requestType) return@subscribe
            // Appends in place to the list held by adsMappedLiveData, then reassigns adsLiveData
            // so observers are notified. If that value is null, the page is dropped.
            adsMappedLiveData.value?.apply {
                @Suppress("UNCHECKED_CAST")
                this.addAll(it as List<DomainObject>)
                adsLiveData.value = this
            }
        }, {
        }).addDisposable(DETAILS_DATA_LOAD_MORE_KEY)
    }

    /**
     * Each AdapterItem the adapter emits becomes the new value of clickLiveData.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        actions.subscribe {
            clickLiveData.value = it
        }.addDisposable()
    }

    fun getShopInfo(id: Long) {
        // Stored before the request, so later list requests use this id even if the info call
        // fails.
        shopId = id
        getShopInfo.convert(id).handleSingleError().subscribe({
            shopInfoLiveData.value = it as ShopGeneralInfoObject
        }, {
            // A failure only prints the stack trace, and shopInfoLiveData keeps its previous
            // value.
            it.printStackTrace()
        }).addDisposable(SHOP_INFO_KEY)
    }

    enum class ShopViewModelDataType {
        ADS, SHOP_INFO, RATE_AND_COMMENT
    }
}

/*
 * Builds requests for a shop's detail tabs (ads, ratings and comments, info) against
 * ShopDetailsDataService and wraps each Single with CompletableUseCase.mapSingleErrors. Each tab
 * keeps its own page counter, which is sent as the "p" query value. Each mapper receives this
 * instance, so it can reach those counters. getDetails starts a fresh tab load by resetting that
 * tab's counter to 1 before fetching. getShopAds, getShopRate and getShopInfo send whatever page
 * is current.
 */
package com.lorvotro.data.datasource.shopdetails

import com.lorvotro.data.network.ShopDetailsDataService
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import com.lorvotro.domain.entity.shops.ShopDetailsRequestType
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SmartShopDetailsDataSource @Inject constructor(
    private val shopDetailsDataService: ShopDetailsDataService
) : ShopDetailsMarker {

    /**
     * Marked volatile, like the other two counters, so a page written on one thread is seen by
     * requests built on another.
     */
    @Volatile
    var adsPage: Int = 1

    @Volatile
    var ratePage: Int = 1

    @Volatile
    var infoPage: Int = 1

    fun getInfo(id: Long) = CompletableUseCase.mapSingleErrors(shopDetailsDataService.getShop(id))

    fun getShopConsultants(shopId: Long) = CompletableUseCase.mapSingleErrors(shopDetailsDataService.getShopConsultants(shopId))

    fun getShopAds(shopDetailsRequest: ShopDetailsRequest, q: String?) =
        CompletableUseCase.mapSingleErrors(
            shopDetailsDataService.getShopAds(
                shopDetailsRequest.id,
                mutableMapOf<String, String>().apply {
                    // The page is read when this map is built, which is when getShopAds is called,
                    // not when the Single is subscribed.
                    put("p", adsPage.toString())
                    // A null query sends no "q" key at all.
                    if (q != null) put("q", q)
                }
            ).map(ShopAdsMapper(this))
        )

    fun getShopInfo(shopDetailsRequest: ShopDetailsRequest) =
        CompletableUseCase.mapSingleErrors(
            shopDetailsDataService.getShopInfo(
                shopDetailsRequest.id,
                mutableMapOf("p" to infoPage.toString())
            ).map(ShopInfoMapper(this))
        )

    fun getShopRate(shopDetailsRequest: ShopDetailsRequest) =
        CompletableUseCase.mapSingleErrors(
            shopDetailsDataService.getShopRate(
                shopDetailsRequest.id,
                mutableMapOf("p" to ratePage.toString())
            ).map(ShopRateMapper(this))
        )

    fun getDetails(shopDetailsRequest: ShopDetailsRequest, q: String?) =
        when (shopDetailsRequest.type) {
            ShopDetailsRequestType.ADS -> {
                adsPage = 1
                getShopAds(shopDetailsRequest, q)
            }
            ShopDetailsRequestType.RATE_AND_COMMENT -> {
                ratePage = 1
                getShopRate(shopDetailsRequest)
            }
            ShopDetailsRequestType.INFO -> {
                infoPage = 1
                getShopInfo(shopDetailsRequest)
            }
        }

}

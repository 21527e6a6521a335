package com.lorvotro.data.datasource.shopdetails

import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse
import io.reactivex.functions.Function

/** A loaded page of a shop's listings: the next request asks for the following page. */
class ShopAdsMapper(private val dataSource: SmartShopDetailsDataSource) :
    Function<GenericShopDetailsResponse, GenericShopDetailsResponse> {
    override fun apply(response: GenericShopDetailsResponse) = response.also { dataSource.adsPage++ }
}

/** A loaded page of a shop's info tab: the next request asks for the following page. */
class ShopInfoMapper(private val dataSource: SmartShopDetailsDataSource) :
    Function<GenericShopDetailsResponse, GenericShopDetailsResponse> {
    override fun apply(response: GenericShopDetailsResponse) = response.also { dataSource.infoPage++ }
}

/** A loaded page of a shop's rates and comments: the next request asks for the following page. */
class ShopRateMapper(private val dataSource: SmartShopDetailsDataSource) :
    Function<GenericShopDetailsResponse, GenericShopDetailsResponse> {
    override fun apply(response: GenericShopDetailsResponse) = response.also { dataSource.ratePage++ }
}

package com.lorvotro.data.repository

import com.lorvotro.data.datasource.shopdetails.ShopDetailsMarker
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import com.lorvotro.domain.entity.shops.ShopDetailsRequestType
import io.reactivex.Single
import javax.inject.Inject
import repository.ShopDetailsRepository

class ShopDetailsRepositoryImpl @Inject constructor(
    private val dataSource: ShopDetailsMarker
) : ShopDetailsRepository {

    override fun getInfo(id: Long): Single<ShopObject> {
        return dataSource.getInfo(id).map(infoMapper)
    }

    override fun loadMore(
        shopDetailsRequest: ShopDetailsRequest,
        query: String?
    ): Single<ShopObject> {
        // The when covers every request type, so a new enum value will not compile until it is
        // handled. All branches share loadMoreMapper.
        return when (shopDetailsRequest.type) {
            ShopDetailsRequestType.INFO -> dataSource.getInfo(shopDetailsRequest)
            ShopDetailsRequestType.ADS -> dataSource.getAds(shopDetailsRequest, query)
            ShopDetailsRequestType.RATE_AND_COMMENT -> dataSource.getRate(
                shopDetailsRequest
            )
        }.map(loadMoreMapper)
    }

    override fun getShopInfo(
        shopDetailsRequest: ShopDetailsRequest,
        query: String?
    ): Single<ShopObject> {
        // Only INFO requests also fetch the shop consultants. The two calls are zipped, so a
        // failure in either one fails the whole result.
        return if (shopDetailsRequest.type == ShopDetailsRequestType.INFO) {
            dataSource.getDetails(shopDetailsRequest, query).zipWith(
                dataSource.getShopConsultants(shopDetailsRequest.id),
                shopInfoAndConsultantsMapper
            )
        } else {
            // Other request types get the details alone, mapped without any consultant data.
            dataSource.getDetails(shopDetailsRequest, query).map(shopInfoMapper)
        }
    }
}

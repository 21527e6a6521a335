package repository

import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import io.reactivex.Single

import com.lorvotro.domain.entity.shops.ShopObject

interface ShopDetailsRepository {
    fun getInfo(id: Long): Single<ShopObject>
    fun loadMore(shopDetailsRequest: ShopDetailsRequest, query: String?): Single<ShopObject>
    fun getShopInfo(shopDetailsRequest: ShopDetailsRequest, query: String?): Single<ShopObject>
}

/*
 * A shop's general info by id, and its content pages as lists of DomainObject by request and
 * optional query.
 */
package repository

import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import io.reactivex.Single

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.shops.ShopGeneralInfoObject

interface ShopDetailsRepository {
    fun getInfo(id: Long): Single<ShopGeneralInfoObject>
    fun loadMore(shopDetailsRequest: ShopDetailsRequest, query: String?): Single<List<DomainObject>>
    /**
     * Takes the same arguments as loadMore.
     */
    fun getShopInfo(shopDetailsRequest: ShopDetailsRequest, query: String?): Single<List<DomainObject>>
}

/*
 * Listing reads: details by id, refresh and loadMore by a type string, and a car check by
 * insurance id.
 */
package repository

import io.reactivex.Single

import com.lorvotro.domain.entity.ListingObject

interface ListingRepository {
    fun details(id: Long): Single<*>
    fun refresh(type: String): Single<*>
    fun loadMore(type: String): Single<*>
    fun verifyCarByInsuranceId(carId: Long, insuranceId: Long): Single<*>
}

/*
 * Requests an inspection for an ad id, answered by one Single.
 */
package repository

import io.reactivex.Single

import com.lorvotro.domain.entity.inspection.RequestInspectionResponseObject


interface InspectionRepository {
    fun requestInspection(adId: Long): Single<*>
}

/*
 * Rate info comes by type and id, or by invoice number, each as a Single; submitRate only
 * completes or fails.
 */
package repository

import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.domain.entity.rate.SubmitRateObject
import io.reactivex.Completable
import io.reactivex.Single


interface RateRepository {
    fun getNormalRateInfo(rateType: RateType, id: String): Single<*>
    fun getDranoLinRateInfo(invoiceNumber: String): Single<*>
    fun submitRate(submitRateObject: SubmitRateObject): Completable
}

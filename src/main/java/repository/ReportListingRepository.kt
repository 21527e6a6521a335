/*
 * Complaint types stream as a Flowable; a report for an ad id answers once.
 */
package repository

import com.lorvotro.domain.entity.reportlisting.ReportListingParams
import io.reactivex.Flowable
import io.reactivex.Single


interface ReportListingRepository {
    fun loadComplaintTypes(): Flowable<*>
    fun report(adId: Long, request: ReportListingParams): Single<*>
}

/*
 * Backs complaint reporting. Complaint types are read from the local complaint table and reduced
 * to id and title. A report for one ad is sent with the user's email, comment and chosen complaint
 * ids. Both methods cast dataSource to ReportListingComplaintRepository.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.reportlisting.ReportListingRequest
import com.lorvotro.data.entity.model.remote.reportlisting.ReportListingResponse
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingParams
import io.reactivex.Flowable
import io.reactivex.Single
import report.listing.ReportListingComplaintRepository
import report.listing.ReportListingDataSource
import repository.ReportListingRepository
import javax.inject.Inject

class ReportListingRepositoryImpl @Inject constructor(
    val dataSource: ReportListingDataSource
) : ReportListingRepository {
    override fun loadComplaintTypes(): Flowable<List<ComplaintObject>> {
        return (dataSource as ReportListingComplaintRepository).complaintDao.selectAll().map { it.map { complaint -> ComplaintObject(complaint.complaintId, complaint.title) } }
    }

    override fun report(adId: Long, request: ReportListingParams): Single<ReportListingResponse> {
        val reportRequest = ReportListingRequest(
            request.email,
            request.comment,
            request.issueIDs
        )
        // The raw ReportListingResponse is returned with no mapping and no error wrapping.
        return (dataSource as ReportListingComplaintRepository).dataService.report(
            adId,
            reportRequest
        )
    }
}

/*
 * Files a complaint against a listing id by posting a ReportListingRequest to its complaint path,
 * returning the ReportListingResponse as a Single.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.reportlisting.ReportListingRequest
import com.lorvotro.data.entity.model.remote.reportlisting.ReportListingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportListingDataService {

    @POST("v7.0.7/listings/{id}/complaint")
    fun report(
        @Path("id") id: Long,
        @Body request: ReportListingRequest
    ): Single<ReportListingResponse>
}

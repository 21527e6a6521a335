/*
 * Turns the network inspection request into domain objects. requestInspection passes the ad id to
 * the data service and maps each emitted response into a RequestInspectionResponseObject, copying
 * success and url as they are.
 */
package com.lorvotro.data.repository

import com.lorvotro.domain.entity.inspection.RequestInspectionErrorObject
import com.lorvotro.domain.entity.inspection.RequestInspectionResponseObject
import repository.InspectionRepository
import com.lorvotro.data.network.InspectionDataService
import io.reactivex.Single

class InspectionRepositoryImpl(
    private val dataSource: InspectionDataService
) : InspectionRepository {

    override fun requestInspection(adId: Long): Single<RequestInspectionResponseObject> {
        return dataSource.requestInspection(adId)
            .map {
                // The nested error is rebuilt only when the response carries one; a null error
                // stays null instead of becoming an empty error object.
                RequestInspectionResponseObject(
                    success = it.success,
                    url = it.url,
                    error = it.error?.let { error ->
                        RequestInspectionErrorObject(
                            error = error.error,
                            errorMessage = error.errorMessage
                        )
                    }
                )
            }
    }
}

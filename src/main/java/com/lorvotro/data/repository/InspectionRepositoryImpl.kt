package com.lorvotro.data.repository

import com.lorvotro.domain.entity.inspection.RequestInspectionErrorObject
import com.lorvotro.domain.entity.inspection.RequestInspectionResponseObject
import repository.InspectionRepository
import pm.v_2
import inspectionsource.InspectionRemoteDataSource

class InspectionRepositoryImpl(
    private val dataSource: InspectionRemoteDataSource
) : InspectionRepository {

    /**
     * A null remote error stays null rather than becoming an empty error object; the remote error
     * field fills code and errorMessage fills message.
     */
    override fun requestInspection(adId: Long): v_2<RequestInspectionResponseObject> {
        return dataSource.requestInspection(adId)
            .k {
                RequestInspectionResponseObject(
                    success = it.success,
                    url = it.url,
                    error = it.error?.let { error ->
                        RequestInspectionErrorObject(
                            code = error.error,
                            message = error.errorMessage
                        )
                    }
                )
            }
    }
}

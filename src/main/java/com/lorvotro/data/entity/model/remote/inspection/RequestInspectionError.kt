/*
 * Inspection request error, with a nullable error value and message.
 */
package com.lorvotro.data.entity.model.remote.inspection

data class RequestInspectionError(
    val error: String?,
    val errorMessage: String?
)

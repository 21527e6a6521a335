/*
 * Holds a nullable error string and a nullable error message string.
 */
package com.lorvotro.domain.entity.inspection

data class RequestInspectionErrorObject(
    val error: String?,
    val errorMessage: String?
)

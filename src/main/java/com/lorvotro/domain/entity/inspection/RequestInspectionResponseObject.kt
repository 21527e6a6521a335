/*
 * Groups a nullable success flag, a nullable URL and a nullable nested error.
 */
package com.lorvotro.domain.entity.inspection

data class RequestInspectionResponseObject(
    val success: Boolean?,
    val url: String?,
    val error: RequestInspectionErrorObject?
)

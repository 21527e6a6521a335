/*
 * Inspection request outcome: nullable success flag, URL and nested error.
 */
package com.lorvotro.data.entity.model.remote.inspection

data class RequestInspectionResponse(
    val success: Boolean?,
    val url: String?,
    val error: RequestInspectionError?
)

/*
 * Top-level response: a required item list plus an optional count, time and click action.
 */
package com.lorvotro.data.entity.model.remote.ad

data class GenericResponse(
    val totalCount: Long? = null,
    val requestDateTime: String? = null,
    val data: List<GenericResponseItem>,
    val serpClickAction: SerpClickAction? = null
)

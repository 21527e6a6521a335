/*
 * Target of a listing click: an optional url, query id and key.
 */
package com.lorvotro.data.entity.model.remote.ad

data class SerpClickAction(
    val url: String?,
    val queryId: String?,
    val apiKey: String?
)

package com.lorvotro.domain.entity.ad

/**
 * Click action of a search result item.
 * @param url to call on click
 * @param queryId of the current query
 * @param apiKey for the call
 */
data class SerpClickActionObject(
    val url: String?,
    val queryId: String?,
    val apiKey: String?
)

/*
 * Pairs a saved-search request and its response as the only subclasses of one sealed type, so a
 * when over it is exhaustive with these two cases.
 */
package com.lorvotro.data.entity.model.remote.savedsearch

sealed class NewSaveSearch {
    data class Request(
        val serpQuery: String,
        val specialNotifyStatus: Int
    ) : NewSaveSearch()

    data class Response(
        val savedSearchId: String,
        val message: String
    ) : NewSaveSearch()
}

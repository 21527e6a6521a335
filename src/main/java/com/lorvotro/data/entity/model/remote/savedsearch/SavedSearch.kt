/*
 * Describes one saved search as Gson maps it. The JSON key ID fills id, and every other field uses
 * its own name as the key.
 */
package com.lorvotro.data.entity.model.remote.savedsearch

import com.google.gson.annotations.SerializedName

data class SavedSearch(
    @SerializedName("ID")
    val id: String,
    val title: String,
    val url: String,
    val queryString: String,
    val createdAt: String,
    val notifyStatus: Int,
    val info: String,
    val otherFilters: Int,
    val isNotified: Boolean,
    val chips: List<String>,
    val newResult: Boolean
)

/*
 * Gson model of one sort choice, read from optionID and title.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class SortOption(
    @SerializedName("optionID") val id: Long,
    @SerializedName("title") val title: String
)

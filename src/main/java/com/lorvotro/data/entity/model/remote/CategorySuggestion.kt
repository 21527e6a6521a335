/*
 * Holds a suggestion parsed with Gson; JSON key subtitle fills subTitle.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

data class CategorySuggestion(
    val title: String,
    @SerializedName("subtitle")
    val subTitle: String?,
    val queryString: String?
)

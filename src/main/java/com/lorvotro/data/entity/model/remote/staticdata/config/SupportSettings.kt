/*
 * Reads the JSON key chatListings into a list of listing id strings.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import com.google.gson.annotations.SerializedName

data class SupportSettings(
    @SerializedName("chatListings")
    val chatListingIds: List<String>,
)

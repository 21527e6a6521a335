/*
 * Gson fills this district record, and showInListingForm maps to showInPostListing. Both
 * visibility flags stay strings.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class District(
        @SerializedName("districtID") val id: Long,
        val name: String,
        @SerializedName("showInListingForm") val showInPostListing: String,
        val showInFilters: String
)

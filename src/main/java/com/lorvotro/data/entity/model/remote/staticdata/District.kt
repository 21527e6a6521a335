package com.lorvotro.data.entity.model.remote.staticdata

import J0.c

/**
 * showInPostListing and showInFilters are Strings, not Booleans, so test their text rather than
 * their truth.
 */
data class District(
        @c("districtID") val id: Long,
        val name: String,
        @c("showInListingForm") val showInPostListing: String,
        val showInFilters: String
)

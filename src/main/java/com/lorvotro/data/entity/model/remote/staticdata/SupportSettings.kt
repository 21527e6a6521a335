/*
 * Lists string ids read from the JSON key chatListings, declared as a non-nullable list.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class SupportSettings(
	@SerializedName("chatListings")
	val chatListingIds: List<String>
)

/*
 * Gson-mapped model whose id is read from the JSON key listingID; every field except
 * predefinedMessages is declared non-null.
 */
package com.lorvotro.data.entity.model.remote.mychats

import com.google.gson.annotations.SerializedName

data class AdDetails(
        @SerializedName("listingID")
        val id: Long,
        val title: String,
        val image: String,
        val userId: Int,
        val priceString: String,
        val dranoLinStatus: Int,
        val predefinedMessages: List<String>?
)

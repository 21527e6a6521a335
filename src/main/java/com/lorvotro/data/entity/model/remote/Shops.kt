/*
 * Holds one page of remote shops with the server's overall count.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

/**
 * totalCount reads "total_items", so it can exceed items.size.
 */
data class Shops(
    @SerializedName("total_items")
    val totalCount: Int,
    val items: List<Shop>,
)

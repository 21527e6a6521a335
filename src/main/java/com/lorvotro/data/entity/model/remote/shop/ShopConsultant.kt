/*
 * Groups consultants under a shop title, and Gson reads the list from the JSON key items.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.google.gson.annotations.SerializedName

data class ShopConsultant(
    val shopTitle: String,
    @field:SerializedName("items")
    var consultants: List<Consultant>
)

package com.lorvotro.data.entity.model.remote.shop

import json.SerializedField

/**
 * The JSON key "items" fills consultants.
 */
data class ShopConsultant(
    val shopTitle: String,
    @field:SerializedField("items")
    var consultants: List<Consultant>
)

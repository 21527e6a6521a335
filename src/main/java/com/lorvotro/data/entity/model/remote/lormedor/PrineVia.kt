/*
 * Holds one package decoded by Gson, with nullable price, discount and text fields plus its
 * feature items, and is Serializable for passing whole.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * Annotated properties map snake_case JSON keys; the others use their own names as keys.
 */
data class PrineVia(
    val code: String?,
    val name: String?,
    val description: String?,
    val price: Long?,
    @field:SerializedName("discounted_price")
    val discountedPrice: Long?,
    @field:SerializedName("discount_percent")
    val discountPercent: Int?,
    @field:SerializedName("items")
    val prineViaItems: List<PrineViaItem>
) : DomainObject, Serializable

package com.lorvotro.data.entity.model.remote.lormedor

import J0.c
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * Every field except the item list is nullable, so readers must handle a missing price, discount
 * or name.
 */
data class PrineVia(
    val code: String?,
    val name: String?,
    val description: String?,
    val price: Long?,
    @field:c("discounted_price")
    val discountedPrice: Long?,
    @field:c("discount_percent")
    val discountPercent: Int?,
    @field:c("items")
    val prineViaItems: List<PrineViaItem>
) : DomainObject, Serializable

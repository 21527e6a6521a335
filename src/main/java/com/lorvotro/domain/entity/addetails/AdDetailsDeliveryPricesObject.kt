/*
 * Groups a list of delivery prices under one title.
 */
package com.lorvotro.domain.entity.addetails

data class AdDetailsDeliveryPricesObject(
    val title: String,
    val prices: List<PriceObject>
)

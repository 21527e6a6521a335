/*
 * Pairs a heading with its list of delivery price entries.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class AdDetailsDeliveryPrices(
    val title: String,
    val prices: List<Price>
)

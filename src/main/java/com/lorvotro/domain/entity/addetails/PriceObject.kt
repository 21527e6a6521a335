/*
 * Pairs a display title with a price held as text.
 */
package com.lorvotro.domain.entity.addetails

data class PriceObject(
    val title: String,
    val price: String
)

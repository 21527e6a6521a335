/*
 * Pairs an optional listing filter with an optional price, both null by default.
 */
package com.lorvotro.domain.entity

data class ListingObject(
    val filter: FilterObject? = null,
    val price: PriceObject? = null
)

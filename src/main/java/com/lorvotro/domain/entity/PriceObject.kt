/*
 * Holds a single maximum price, which defaults to zero when none is given.
 */
package com.lorvotro.domain.entity

data class PriceObject(
    val maxPrice: Long = 0
)

/*
 * A bump option with a price and an optional discount and old price, plus two mutable state flags.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class LeadsAndViewsBumpObject(
    val id: Long,
    val title: String,
    val description: String,
    val price: Long,
    val icon: String,
    val discount: String?,
    val oldPrice: Long?
) : DomainObject {
    /**
     * These flags are body properties, so equals, hashCode and copy ignore them, and a copy starts
     * both at false.
     */
    var canBeBumped: Boolean = false
    var isLoading: Boolean = false
}

/*
 * Immutable rating context; being a DomainObject, it fits DomainObject lists.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateDetailsObject(
    val listingTitle: String?,
    val question: String,
    val shop: RateShopInfoObject?
): DomainObject

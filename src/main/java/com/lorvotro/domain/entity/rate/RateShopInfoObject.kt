/*
 * Holds the nullable title and image string that describe a rated shop.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateShopInfoObject(
    val title: String?,
    val image: String?
) : DomainObject

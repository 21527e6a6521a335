package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

/**
 * Because text defaults to null, ShopDetailsErrorObject() makes an error without a message.
 */
data class ShopDetailsErrorObject(
    val text: String? = null
) : DomainObject

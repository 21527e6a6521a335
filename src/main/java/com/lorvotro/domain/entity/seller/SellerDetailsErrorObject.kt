/*
 * Wraps optional error text; the no-argument form leaves text null.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject

data class SellerDetailsErrorObject(
    val text: String? = null
) : DomainObject

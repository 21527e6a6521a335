/*
 * Delivery slot whose fields may all be null; it is both DomainObject and Serializable.
 */
package com.lorvotro.domain.entity.cart

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class DeliveryTimeObject(
    var id: Long?, var time: String?, var date: String?
) : DomainObject, Serializable

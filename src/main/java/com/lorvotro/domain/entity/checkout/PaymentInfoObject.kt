/*
 * Holds one payment item's name, price, discounted price and discount percent, every field
 * nullable and Serializable for Java serialization.
 */
package com.lorvotro.domain.entity.checkout

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class PaymentInfoObject(
    val name: String?,
    val price: Long?,
    val discountedPrice: Long?,
    val discountPercent: Int?
) : Serializable, DomainObject

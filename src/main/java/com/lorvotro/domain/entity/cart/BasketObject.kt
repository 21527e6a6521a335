/*
 * Holds a cart's products, banner and alert; totalPrice is a Long beside its text form, while
 * deliveryPrice is only text.
 */
package com.lorvotro.domain.entity.cart

import com.lorvotro.domain.entity.DomainObject

data class BasketObject(
    var products: List<ProductObject>,
    var banner: CartBannerObject,
    var totalPrice: Long,
    var totalPriceString: String,
    val alert: String,
    var deliveryPrice: String
) : DomainObject

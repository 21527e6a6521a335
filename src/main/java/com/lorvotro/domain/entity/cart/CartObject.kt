/*
 * Groups a cart's products, banner, alert and prices; every field except alert is reassignable.
 */
package com.lorvotro.domain.entity.cart

data class CartObject(
    var products: List<ProductObject>,
    var banner: CartBannerObject,
    var totalPrice: Long,
    var totalPriceString: String,
    val alert: String,
    var deliveryPrice: String
)

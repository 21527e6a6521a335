/*
 * Cart contents with products, banner, alert and prices; every field except alert is mutable.
 */
package com.lorvotro.data.entity.model.remote.cart

data class Cart(
    var products: List<Product>,
    var banner: CartBanner,
    var totalPrice: Long,
    var totalPriceString: String,
    val alert: String,
    var deliveryPrice: String
)

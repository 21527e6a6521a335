/*
 * Bundles a cart's products, banner, total as a number and as text, an alert and a delivery price.
 */
package com.lorvotro.data.entity.model.remote.cart

data class Basket(
        var products: List<Product>,
        var banner: CartBanner,
        var totalPrice: Long,
        var totalPriceString: String,
        val alert: String,
        var deliveryPrice: String
)

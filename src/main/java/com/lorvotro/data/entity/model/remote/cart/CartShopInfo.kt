/*
 * Three mutable strings, the title, icon and image, for one cart shop.
 */
package com.lorvotro.data.entity.model.remote.cart

data class CartShopInfo(
    var title: String,
    var icon: String,
    var image: String
)

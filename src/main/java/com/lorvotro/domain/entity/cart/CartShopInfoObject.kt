/*
 * Holds a shop's title plus icon and image strings, all reassignable.
 */
package com.lorvotro.domain.entity.cart

data class CartShopInfoObject(
    var title: String,
    var icon: String,
    var image: String
)

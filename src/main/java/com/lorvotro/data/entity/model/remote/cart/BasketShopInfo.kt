/*
 * Groups a shop's title with icon and image strings as one value.
 */
package com.lorvotro.data.entity.model.remote.cart

data class BasketShopInfo(
        var title: String,
        var icon: String,
        var image: String)

/*
 * Title, icon and image strings for the shop that each ProductObject carries.
 */
package com.lorvotro.domain.entity.cart

data class BasketShopInfoObject(
    var title: String, var icon: String, var image: String
)

/*
 * One cart product: a Long price with its text form, its shop, and separate up and down limits.
 */
package com.lorvotro.domain.entity.cart

data class ProductObject(
    var id: String,
    var title: String,
    var price: Long,
    var priceString: String,
    var shop: BasketShopInfoObject,
    var image: String,
    var up: ActionLimitObject,
    var down: ActionLimitObject
)

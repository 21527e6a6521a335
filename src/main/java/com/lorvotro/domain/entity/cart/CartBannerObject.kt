/*
 * Banner content for BasketObject; slogan is untyped and nullable, unlike the other fields.
 */
package com.lorvotro.domain.entity.cart

import com.lorvotro.domain.entity.postad.LinkObject

data class CartBannerObject(
    var icon: String,
    var title: String,
    var slogan: Any?,
    var description: String,
    var links: List<LinkObject>
)

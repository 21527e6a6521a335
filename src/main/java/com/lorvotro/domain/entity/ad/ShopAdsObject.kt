/*
 * Groups shops under a title and icon, with an optional deep-link button, as one list item.
 */
package com.lorvotro.domain.entity.ad

import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import com.lorvotro.domain.entity.shops.ShopObject

/**
 * Every field but isSticky is nullable, yet none has a default.
 */
data class ShopAdsObject(
    val title: String?,
    val icon: String?,
    val buttonTitle: String?,
    val buttonLink: DeepLinkObject?,
    val shops: List<ShopObject>?,
    override val isSticky: Boolean = false
) : ListStickyObject

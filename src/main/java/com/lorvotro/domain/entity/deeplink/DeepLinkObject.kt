/*
 * Bundles a deep link's type-and-query pair with an optional filter and shop; userId and
 * webViewUrl default to null.
 */
package com.lorvotro.domain.entity.deeplink

import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.shops.ShopObject

data class DeepLinkObject(
    val deepLinkQueryObject: DeepLinkQueryObject,
    val filter: SerpFilterObject?,
    val shop: ShopObject?,
    val userId: Long? = null,
    val webViewUrl: String? = null
)

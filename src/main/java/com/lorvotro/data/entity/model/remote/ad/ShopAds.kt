/*
 * Holds a shop promotion block made of title, icon, button title, button deep link and shops, each
 * nullable with no default value.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.Shop
import com.lorvotro.domain.entity.deeplink.DeepLinkObject

data class ShopAds(
    val title: String?,
    val icon: String?,
    val buttonTitle: String?,
    val buttonLink: DeepLinkObject?,
    val shops: List<Shop>?
) : GenericType

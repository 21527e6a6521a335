/*
 * Holds a titled horizontal row of ads with an icon and a button whose deep link may be null, as a
 * serializable ListStickyObject.
 */
package com.lorvotro.domain.entity.ad

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import java.io.Serializable

/**
 * isSticky defaults to false; subType starts null and is the only mutable property.
 */
data class HorizontalAdsObject(
    val title: String,
    val icon: String,
    val buttonTitle: String,
    val buttonLink: DeepLinkObject?,
    val ads: List<AdObject>?,
    override val isSticky: Boolean = false,
    var subType: String? = null
) : ListStickyObject, Serializable

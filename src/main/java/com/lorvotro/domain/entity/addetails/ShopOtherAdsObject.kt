/*
 * Shop ads list; shopInfo defaults to null and can be reassigned.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class ShopOtherAdsObject(
        val ads: List<ShopOtherAdObject>,
        var shopInfo: ShopInfoObject? = null
) : DomainObject

/*
 * Carries a nullable title, description and video for a shop info card.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

data class ShopDetailsInfoCardObject(
    val title: String?,
    val description: String?,
    val video: ShopDetailsVideoObject?
) : DomainObject

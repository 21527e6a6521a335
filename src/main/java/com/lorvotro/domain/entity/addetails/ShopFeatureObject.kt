/*
 * A shop feature shown as an optional title and icon.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class ShopFeatureObject(
        val title: String?,
        val icon: String?
) : DomainObject

/*
 * Describes a shop consultant as a DomainObject, where slug, name and registeredFrom are required
 * and image, listingsCount and rate may be null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class ShopConsultantObject(
        val slug: String,
        val name: String,
        val registeredFrom: String,
        val image: String?,
        val listingsCount: String?,
        val rate: AdDetailRateObject?
) : DomainObject

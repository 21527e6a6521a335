/*
 * Pairs a nullable title with a nullable Double value as a DomainObject.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject

data class SellerDetailsBannerScoreObject(
    val title: String?,
    val value: Double?
) : DomainObject

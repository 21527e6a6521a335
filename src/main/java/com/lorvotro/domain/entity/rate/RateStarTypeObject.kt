/*
 * Describes a star-rating field bounded by minRate and maxRate; the mutable currentRate starts at
 * 0.
 */
package com.lorvotro.domain.entity.rate

import com.lorvotro.domain.entity.DomainObject

data class RateStarTypeObject(
    val title: String?,
    val name: String?,
    val analyticsKey: String?,
    val minRate: Int,
    val maxRate: Int,
    var currentRate: Int = 0
) : DomainObject

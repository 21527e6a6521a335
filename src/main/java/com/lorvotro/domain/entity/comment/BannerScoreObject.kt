/*
 * Carries one titled score with a Double value; RateBannerObject keeps a list of these.
 */
package com.lorvotro.domain.entity.comment

import com.lorvotro.domain.entity.DomainObject

data class BannerScoreObject(
    val title: String?,
    val value: Double?
) : DomainObject

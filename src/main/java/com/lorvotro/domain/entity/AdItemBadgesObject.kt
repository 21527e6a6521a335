package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.ad.NativeAdBadgeObject
import com.lorvotro.domain.entity.ad.NativeAdStyleObject

/**
 * Object class which contains badges that an Ad may have.
 */
data class AdItemBadgesObject(
    val darkSecureBadge: AdBadgeObject?,
    val nativeAdBadge: NativeAdBadgeObject?,
    val nativeAdStyle: NativeAdStyleObject?
)

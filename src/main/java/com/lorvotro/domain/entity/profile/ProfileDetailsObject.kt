/*
 * Gathers a profile's details into one DomainObject: user ids, name, registration value, image
 * with its ProfileImageStatus, listing and invoice counts, profile info, rating, tab layout and an
 * update notice.
 */
package com.lorvotro.domain.entity.profile

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.rate.RateObject

/**
 * Most fields are nullable vars that default to null, so an instance can be created empty and
 * filled in later; imageStatus, showRateAndReviewTab and updateProfileNotice are vals fixed at
 * construction.
 */
data class ProfileDetailsObject(
    var userId:Long?= null,
    var encodedUserId: String?=null,
    var name: String?=null,
    var registeredAt: String?=null,
    var image: String? = null,
    val imageStatus: ProfileImageStatus? = null,
    var listingsCount: Long?=null,
    var invoicesCount: Long?=null,
    var profileInfo: ProfileInfoObject?=null,
    var rateObject: RateObject?=null,
    var tabObject: ProfileDetailsTabObject?=null,
    val showRateAndReviewTab: Boolean = false,
    val updateProfileNotice: UpdateProfileNoticeObject?=null
) : DomainObject

/*
 * Adds rating details to an owner's profile data.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.rate.RateObject
import com.lorvotro.domain.entity.rate.RatingInfoObject

/**
 * Parameters without val only pass through to OwnerInfoObject; the two flags and the nullable rate
 * and ratingInfo are this class's own state.
 */
class UserInfoObject(id: Long?,
                     name: String,
                     registeredFrom: String,
                     phoneVerified: Boolean,
                     image: String?,
                     phoneNumber: String?,
                     val isRateForUserInfo: Boolean,
                     val isSubmitRateAvailable: Boolean,
                     val rate: RateObject?,
                     val ratingInfo: RatingInfoObject?) : OwnerInfoObject(id, name, registeredFrom, phoneVerified, image, phoneNumber)

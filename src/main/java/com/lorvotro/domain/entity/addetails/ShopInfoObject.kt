/*
 * Extends owner info with a root category, a rating, rating details and two boolean rating flags.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.rate.RateObject
import com.lorvotro.domain.entity.rate.RatingInfoObject

/**
 * Owner fields pass unchanged to OwnerInfoObject; rate and ratingInfo may be null, while both
 * flags must be given.
 */
class ShopInfoObject(
        id: Long?,
        val rootCategoryId: Long,
        name: String,
        registeredFrom: String,
        phoneVerified: Boolean,
        image: String?,
        phoneNumber: String?,
        val isRateForShopInfo: Boolean,
        val isSubmitRateAvailable: Boolean,
        val rate: RateObject?,
        val ratingInfo: RatingInfoObject?
) : OwnerInfoObject(id, name, registeredFrom, phoneVerified, image, phoneNumber)

/*
 * Holds a shop consultant's profile, rating and location data as one immutable-by-default record
 * passed around as a DomainObject.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.domain.entity.rate.RateObject
import com.lorvotro.domain.entity.rate.RatingInfoObject

/**
 * The fields link and locations are var, and as data-class constructor properties they still count
 * in equals and hashCode, so changing them alters equality and hashing.
 */
data class ConsultantObject(
        val name: String,
        val registeredFrom: String,
        val image: String?,
        val listingsCount: String?,
        val isRateForShopConsultant: Boolean,
        val isSubmitRateAvailable: Boolean,
        val rate: RateObject?,
        val ratingInfo: RatingInfoObject?,
        val userId: Long,
        var link: String?,
        var locations: List<UserLocationObject>?
) : DomainObject

/*
 * Holds a sealed domain type whose one variant carries nullable profile fields, where the city and
 * neighborhood ids default to null when omitted.
 */
package com.lorvotro.domain.entity.zaldefen.coupon

import com.lorvotro.domain.entity.DomainObject

/**
 * Because the class is sealed, a when over its subtypes can be checked for exhaustiveness.
 */
sealed class UserProfileObject : DomainObject {
    /**
     *  Request entity of UserProfile object.
     */
    data class Request(
        val name: String?,
        val email: String?,
        val idCity: Long? = null,
        val idNeighborhood: Long? = null
    ) : UserProfileObject()
}

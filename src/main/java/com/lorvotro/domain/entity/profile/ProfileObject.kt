/*
 * Pairs optional profile details with a nullable list of domain objects.
 */
package com.lorvotro.domain.entity.profile

import com.lorvotro.domain.entity.DomainObject

data class ProfileObject(
    val profile: ProfileDetailsObject? = null,
    val dataList: List<DomainObject>? = null
)

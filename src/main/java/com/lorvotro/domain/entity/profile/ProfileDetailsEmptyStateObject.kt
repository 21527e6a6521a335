/*
 * Describes a profile details empty state through a single isOwner flag, and can be passed
 * wherever a DomainObject is expected.
 */
package com.lorvotro.domain.entity.profile

import com.lorvotro.domain.entity.DomainObject

data class ProfileDetailsEmptyStateObject(
    val isOwner: Boolean
) : DomainObject

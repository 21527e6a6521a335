/*
 * Holds a consultant's profile as a DomainObject whose properties are all nullable and default to
 * null.
 */
package com.lorvotro.domain.entity.consultant

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.shops.SocialNetworkObject

/**
 * Every property is a var, so a change after an instance is put in a hash set or used as a map key
 * alters its equals and hashCode.
 */
data class ConsultantProfileObject(
        var experts: List<AgencyExpertObject>? = null,
        var locations: List<AgencyLocationObject>? = null,
        var name: String? = null,
        var socialNetworks: List<SocialNetworkObject>? = null,
        var shopId: Long? = null,
        var shopName: String? = null,
        var membership: String? = null,
        var about: String? = null,
        var image: String? = null
) : DomainObject

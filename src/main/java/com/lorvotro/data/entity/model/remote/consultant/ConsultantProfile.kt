/*
 * Holds a consultant's profile details as a GenericType payload that can sit in
 * ConsultantResponseItem.data.
 */
package com.lorvotro.data.entity.model.remote.consultant

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.SocialNetwork

/**
 * Every field defaults to null, so a profile can be built with no arguments and filled in later
 * through its var properties.
 */
data class ConsultantProfile(
        var experts: List<String>? = null,
        var locations: List<String>? = null,
        var name: String? = null,
        var socialNetworks: List<SocialNetwork>? = null,
        var shopId: Long? = null,
        var shopName: String? = null,
        var membership: String? = null,
        var about: String? = null,
        var image: String? = null
) : GenericType

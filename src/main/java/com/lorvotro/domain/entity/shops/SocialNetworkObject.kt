/*
 * Icon and link of one social network, both nullable; being Serializable lets ShopObject's
 * socialNetworks list serialize with it.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SocialNetworkObject(
        val icon: String?,
        val url: String?
) : Serializable, DomainObject

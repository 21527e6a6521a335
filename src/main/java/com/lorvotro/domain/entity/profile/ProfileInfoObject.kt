/*
 * Optional profile info parts; all six fields are mutable, nullable and default to null, so an
 * empty instance is valid.
 */
package com.lorvotro.domain.entity.profile

import com.lorvotro.domain.entity.shops.SocialNetworkObject

data class ProfileInfoObject(
    var aboutMe: String? = null,
    var socials: List<SocialNetworkObject>? = null,
    var category: ProfileCategoryObject? = null,
    var experts: List<UserExpertObject>? = null,
    var locations: List<UserLocationObject>? = null,
    var shop: ProfileShopObject? = null
)

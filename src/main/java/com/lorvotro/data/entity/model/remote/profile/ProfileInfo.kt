/*
 * Collects a profile's descriptive details, including its category and current shop; every field
 * is mutable, nullable and null by default.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.lorvotro.data.entity.model.remote.SocialNetwork

data class ProfileInfo(

    var aboutMe: String? = null,
    var socials: List<SocialNetwork>? = null,
    var category: ProfileCategory? = null,
    var specialties: List<String>? = null,
    var locations: List<String>? = null,
    var currentShop: ProfileShop? = null

)

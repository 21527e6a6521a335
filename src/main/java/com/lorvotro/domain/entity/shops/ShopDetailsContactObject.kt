/*
 * Holds a shop's contact and location details, every field optional.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

/**
 * Latitude and longitude stay strings here, and a null phone, email or website makes the matching
 * converter return null.
 */
data class ShopDetailsContactObject(
        val title: String?,
        val primaryPhone: String?,
        val email: String?,
        val workingTime: String?,
        val website: String?,
        val tagLine: String?,
        val registered: String?,
        val neighbourhoodName: String?,
        val cityName: String?,
        val latitude: String?,
        val longitude: String?,
        val socialNetworks: List<SocialNetworkObject>?
) : DomainObject

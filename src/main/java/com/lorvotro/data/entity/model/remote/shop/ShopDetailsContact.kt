/*
 * Payload of a "contact" section, filled in by ShopDetailsDeSerializer. Every field is nullable,
 * so a missing JSON key leaves null. Latitude and longitude arrive as strings and must be parsed
 * before any numeric use.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.SocialNetwork

data class ShopDetailsContact(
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
    val socialNetworks: List<SocialNetwork>?
) : GenericType

/*
 * Describes one shop as the remote service sends it, decoded from JSON by Gson. Most properties
 * take their JSON key from the property name, and almost all may be null. Nested ShopFeatures and
 * SocialNetwork lists come along with it.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the id from "shopId" or "id" and the image from "shopLogo" or "image", but writes
 * them back only as "shopId" and "image". The phone list is read from "shopPhone".
 */
data class Shop(
    @SerializedName(
        value = "shopId",
        alternate = ["id"],
    )
    val id: String,
    val slug: String?,
    val title: String?,
    @SerializedName(
        value = "image",
        alternate = ["shopLogo"],
    )
    val image: String,
    val categoryName: String?,
    val location: String?,
    val listingsCount: Int?,
    val tagLine: String?,
    val description: String?,
    val primaryPhone: String?,
    @SerializedName("shopPhone")
    val shopPhones: List<String>?,
    val email: String?,
    val workingTime: String?,
    val website: String?,
    val address: String?,
    val coverImage: String?,
    val registered: String?,
    val neighbourhoodName: String?,
    val cityName: String?,
    val latitude: String?,
    val longitude: String?,
    val features: ShopFeatures?,
    val socialNetworks: List<SocialNetwork>?,
)

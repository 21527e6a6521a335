package com.lorvotro.data.entity.model.remote.staticdata

import J0.c

/**
 * isCapital, latitude and longitude are all Strings, so parse them before any boolean or numeric
 * use.
 */
data class City(
        @c("cityID") val id: Long,
        val name: String,
        val slug: String,
        val isCapital: String,
        val districts: List<District>?,
        @c("lat") val latitude: String,
        @c("lon") val longitude: String
)

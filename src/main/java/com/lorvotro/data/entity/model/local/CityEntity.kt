/*
 * Room row for the city table, keyed by id, with its province's id and name copied in; lat and lon
 * are text and need parsing before numeric use.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "city"
)
data class CityEntity(
    @PrimaryKey
    val id: Long,
    val provinceId: Long,
    val provinceName: String,
    val name: String,
    val slug: String,
    val isCapital: Boolean,
    val allowedToFilterByDistrict: Boolean,
    val lat: String,
    val lon: String,
    val allowedToPostInDistrict: Boolean
)

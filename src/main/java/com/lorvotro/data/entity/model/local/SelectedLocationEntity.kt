/*
 * Room row for the selected location: province, city and district ids with names, address parts,
 * optional coordinates, a snapshot URL and flags for district filtering and posting.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

/**
 * locationType, provinceName, latitude and longitude are var, so they can be changed in place;
 * every other field is fixed once built.
 */
@Entity(tableName = "selected_location")
data class SelectedLocationEntity(
    var locationType: Int,
    val provinceId: Long,
    var provinceName: String,
    val cityId: Long,
    val cityName: String,
    val districtId: Long,
    val districtName: String,
    val addressText: String?,
    val plaque: String,
    val unit: String,
    val postalCode: String,
    var latitude: Double?,
    var longitude: Double?,
    val allowedToFilterByDistrict: Boolean,
    val snapshotUrl: String?,
    val allowedToPostInDistrict: Boolean,
    val cities: List<Any>,
    val regions: List<Any>
)

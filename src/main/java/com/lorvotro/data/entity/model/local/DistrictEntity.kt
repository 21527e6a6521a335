/*
 * Room row for the district table, keyed by id, copying city and province names beside their ids,
 * with flags for showing it in posting and in filters.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "district"
)
data class DistrictEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
    val cityId: Long,
    val cityName: String,
    val provinceId: Long,
    val provinceName: String,
    val showInPostListing: Boolean,
    val showInFilters: Boolean
)

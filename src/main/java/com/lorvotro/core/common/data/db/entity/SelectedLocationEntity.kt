/*
 * Defines the Room table row for a chosen location. It holds province, city and district ids with
 * their names, address fields, optional coordinates, two district permission flags, and the city
 * and region lists.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvotro.core.common.data.dto.Region

/**
 * Room keys rows by locationType, so the table holds at most one row for each location type value.
 */
@Entity(
    tableName = SelectedLocationEntity.TABLE_NAME,
)
/**
 * Room can persist the cities and regions list columns only through type converters registered on
 * the database.
 */
data class SelectedLocationEntity(
    @PrimaryKey
    @ColumnInfo(name = "location_type")
    var locationType: Int,

    @ColumnInfo(name = "province_id")
    val provinceId: Long,

    @ColumnInfo(name = "province_name")
    var provinceName: String,

    @ColumnInfo(name = "city_id")
    val cityId: Long,

    @ColumnInfo(name = "city_name")
    var cityName: String,

    @ColumnInfo(name = "district_id")
    val districtId: Long,

    @ColumnInfo(name = "district_name")
    var districtName: String,

    @ColumnInfo(name = "address_text")
    val addressText: String?,

    @ColumnInfo(name = "plaque")
    val plaque: String,

    @ColumnInfo(name = "unit")
    val unit: String,

    @ColumnInfo(name = "postal_code")
    val postalCode: String,

    @ColumnInfo(name = "latitude")
    var latitude: Double?,

    @ColumnInfo(name = "longitude")
    var longitude: Double?,

    @ColumnInfo(name = "allowed_to_filter_by_district")
    val allowedToFilterByDistrict: Boolean,

    @ColumnInfo(name = "snapshot_url")
    val snapshotUrl: String?,

    @ColumnInfo(name = "allowed_to_post_in_district")
    val allowedToPostInDistrict: Boolean,

    @ColumnInfo(name = "cities")
    val cities: List<CityEntity>,

    @ColumnInfo(name = "regions")
    val regions: List<Region>,
) {

    companion object {
        const val TABLE_NAME = "selected_location"
    }
}

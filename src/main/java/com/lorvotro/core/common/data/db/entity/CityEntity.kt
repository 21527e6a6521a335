/*
 * Stores one city per row of the Room table "city", keyed by its id, with its province, slug,
 * coordinates kept as text, and whether districts may be used to filter and to post.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import geo.CityData

@Entity(tableName = "city")
data class CityEntity(
        @PrimaryKey
        val id: Long,
        @ColumnInfo(name = "province_id")
        val provinceId: Long,
        @ColumnInfo(name = "province_name")
        val provinceName: String,
        val name: String,
        val slug: String,
        @ColumnInfo(name = "is_capital")
        val isCapital: Boolean,
        @ColumnInfo(name = "allowed_to_filter_by_district")
        val allowedToFilterByDistrict: Boolean,
        val lat: String,
        val lon: String,
        @ColumnInfo(name = "allowed_to_post_in_district")
        val allowedToPostInDistrict: Boolean
) {
        /**
         * The arguments are positional and put the two district flags before lat and lon, so they
         * must follow CityData's parameter order.
         */
        fun mapToData() = CityData(
            id, provinceId, provinceName, name, slug, isCapital, allowedToFilterByDistrict, allowedToPostInDistrict, lat, lon
        )
}

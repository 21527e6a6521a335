/*
 * Room table of districts, each row carrying its city and province ids and names plus two display
 * flags, with a conversion of a row into the DistrictData model.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import geo.DistrictData

@Entity(tableName = "district")
data class DistrictEntity(
        @PrimaryKey
        val id: Long,
        val name: String,
        @ColumnInfo(name = "city_id")
        val cityId: Long,
        @ColumnInfo(name = "city_name")
        val cityName: String,
        @ColumnInfo(name = "province_id")
        val provinceId: Long,
        @ColumnInfo(name = "province_name")
        val provinceName: String,
        @ColumnInfo(name = "show_in_post_listing")
        val showInPostListing: Boolean,
        @ColumnInfo(name = "show_in_filters")
        val showInFilters: Boolean
) {
        /**
         * Arguments go by position, so their order must stay aligned with DistrictData's
         * constructor parameters.
         */
        fun mapToData() = DistrictData(
            id, name, cityId, cityName, provinceId, provinceName, showInPostListing, showInFilters
        )
}

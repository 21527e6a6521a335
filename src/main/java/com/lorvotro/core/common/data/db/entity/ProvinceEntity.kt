/*
 * Room row for a province, converted to the ProvinceData model through mapToData.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import geo.ProvinceData

/**
 * The two boolean flags map to snake_case columns; the other fields use their property names as
 * column names.
 */
@Entity(tableName = "province")
data class ProvinceEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val slug: String,
    @ColumnInfo(name = "allowed_to_filter_by_city") val allowedToFilterByCity: Boolean,
    @ColumnInfo(name = "is_top") val isTop: Boolean
) {
    /**
     * Copies all five columns one-to-one into ProvinceData without changing any value.
     */
    fun mapToData(): ProvinceData {
        return ProvinceData(
            id = id,
            name = name,
            slug = slug,
            allowedToFilterByCity = allowedToFilterByCity,
            isTop = isTop
        )
    }
}

/*
 * Room row storing a city with its city id, type, title and query.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "own_city")
data class OwnCityEntity(
    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "city_id")
    val cityId: Long,

    val type: Int,

    val title: String,

    val query: String
) {
    companion object {
        /**
         * Compile-time constant -1 standing for no own city, usable in annotations and when
         * branches.
         */
        const val NO_OWN_CITY_ID = -1L
    }
}

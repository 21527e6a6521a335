package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// List of predefined own city
@Entity(tableName = "own_city")
data class OwnCityEntity(
    @PrimaryKey val id: Long,
    val cityId: Long,
    val type: Int,
    val title: String,
    val query: String
)

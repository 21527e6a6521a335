/*
 * Defines the Room table "attribute_option", which stores selectable options by id.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The two viewPlace columns are nullable, unlike the ones in AttributeEntity.
 */
@Entity(tableName = "attribute_option")
data class AttributeOptionEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val title: String,
    val viewPlaceFilter: Boolean?,
    val viewPlacePostAd: Boolean?,
)

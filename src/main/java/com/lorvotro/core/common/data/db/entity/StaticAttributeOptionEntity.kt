/*
 * Stores one option of a static attribute as a row of the Room table static_attribute_option.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * attributeId points to its attribute with no declared foreign key, and both view-place flags are
 * nullable.
 */
@Entity(tableName = "static_attribute_option")
data class StaticAttributeOptionEntity(
    @PrimaryKey
    val id: Long,
    val title: String,
    @ColumnInfo(name = "view_place_filter")
    val viewPlaceFilter: Boolean?,
    @ColumnInfo(name = "view_place_post_ad")
    val viewPlacePostAd: Boolean?,
    @ColumnInfo(name = "is_selected")
    val isSelected: Boolean,
    @ColumnInfo(name = "attribute_id")
    val attributeId: Long
)

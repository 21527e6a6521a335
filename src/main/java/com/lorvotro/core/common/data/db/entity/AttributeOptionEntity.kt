/*
 * Maps each attribute option to a row of the attribute_option table, keyed by a caller-supplied
 * id.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both view-place flags are nullable here, unlike in AttributeEntity, so an option row may leave
 * either one unset.
 */
@Entity(tableName = "attribute_option")
data class AttributeOptionEntity(
	@PrimaryKey val id: Long,
	val title: String,
	@ColumnInfo(name = "view_place_filter") val viewPlaceFilter: Boolean?,
	@ColumnInfo(name = "view_place_post_ad") val viewPlacePostAd: Boolean?
)

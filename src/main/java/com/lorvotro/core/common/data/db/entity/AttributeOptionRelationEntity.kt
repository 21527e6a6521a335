/*
 * Stores links between attributes and options, one row per attribute id and option id pair.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by a separate String id, so the same attribute and option pair can appear under
 * different ids.
 */
@Entity(tableName = "attribute_option_relation")
data class AttributeOptionRelationEntity(
	@PrimaryKey val id: String,
	@ColumnInfo(name = "attribute_id") val attributeId: Long,
	@ColumnInfo(name = "attribute_option_id") val attributeOptionId: Long
)

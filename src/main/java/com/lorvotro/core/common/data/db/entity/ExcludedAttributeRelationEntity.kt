/*
 * Room table linking a category id to an attribute id, one row per link, keyed only by its String
 * id.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "excluded_attribute")
data class ExcludedAttributeRelationEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "attribute_id")
    val attributeId: Long
)

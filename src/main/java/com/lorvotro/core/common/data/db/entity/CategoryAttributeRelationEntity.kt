/*
 * Room row in table category_attribute_relation linking one category id to one attribute id, keyed
 * by its own String id.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_attribute_relation")
data class CategoryAttributeRelationEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "attribute_id")
    val attributeId: Long
)

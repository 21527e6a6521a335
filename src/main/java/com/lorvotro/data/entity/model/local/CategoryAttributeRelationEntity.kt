/*
 * Defines the Room join table that links a category id to an attribute id.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String id is the caller-supplied key. No foreign keys are declared, so Room does not check
 * the linked ids.
 */
@Entity(tableName = "category_attribute_relation")
data class CategoryAttributeRelationEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val categoryId: Long,
    val attributeId: Long
)

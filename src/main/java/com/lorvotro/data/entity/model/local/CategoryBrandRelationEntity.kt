/*
 * Defines the Room table "category_brand", which links a category id to a brand id.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign keys are declared, so Room does not check the linked ids.
 */
@Entity(tableName = "category_brand")
data class CategoryBrandRelationEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val categoryId: Long,
    val brandId: Long
)

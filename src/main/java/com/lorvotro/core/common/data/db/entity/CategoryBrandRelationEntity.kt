/*
 * Room row in table category_brand linking one category id to one brand id, with a separate String
 * id as key.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_brand")
data class CategoryBrandRelationEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "brand_id")
    val brandId: Long
)

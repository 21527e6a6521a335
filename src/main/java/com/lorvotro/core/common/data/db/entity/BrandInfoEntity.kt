/*
 * Keeps brand selection settings in the brand table, one row per category.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The category id is the primary key, so each category can hold only one brand row.
 */
@Entity(tableName = "brand")
data class BrandInfoEntity(
    @ColumnInfo(name = "category_id") @PrimaryKey val categoryId: Long,
    @ColumnInfo(name = "multi_select") val multiSelect: Boolean,
    val title: String
)

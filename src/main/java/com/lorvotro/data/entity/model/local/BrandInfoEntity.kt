/*
 * Defines the Room table "brand", which stores brand settings keyed by category.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because categoryId is the primary key, each category holds at most one row.
 */
@Entity(tableName = "brand")
data class BrandInfoEntity(
    @PrimaryKey(autoGenerate = false)
    val categoryId: Long,
    val multiSelect: Boolean,
    val title: String
)

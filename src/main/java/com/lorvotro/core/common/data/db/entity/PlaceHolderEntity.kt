/*
 * Room table of per-category placeholder text and image, defaulting to empty strings.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting id 0 lets Room generate the key.
 */
@Entity(tableName = "place_holder")
data class PlaceHolderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    val title: String = "",
    val description: String = "",
    val image: String = ""
)

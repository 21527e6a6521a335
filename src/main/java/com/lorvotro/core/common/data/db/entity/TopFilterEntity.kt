/*
 * Stores one top filter per row in the Room table top_filter, tied to a category through
 * categoryId.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "top_filter"
)
/**
 * The id is supplied by the caller rather than generated by Room.
 */
data class TopFilterEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(
        name = "category_id"
    )
    val categoryId: Long,
    val title: String,
    @ColumnInfo(
        name = "popup_title"
    )
    val popupTitle: String,
    val type: Int
)

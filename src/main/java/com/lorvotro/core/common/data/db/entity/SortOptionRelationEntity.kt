/*
 * Room row linking a category id to a sort option id, keyed by a string id rather than by that
 * pair.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_sort_option_relation")
data class SortOptionRelationEntity(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "category_id")
    val categoryId: Long,

    @ColumnInfo(name = "option_id")
    val sortOptionId: Long,
)

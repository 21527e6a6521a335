/*
 * Room row for a sort option, keyed by id, with a title.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sort_option")
data class SortOptionEntity(
    @PrimaryKey
    val id: Long,
    val title: String,
)

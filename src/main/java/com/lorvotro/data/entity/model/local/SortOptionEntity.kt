/*
 * Room row in sort_option holding a sort option's numeric id and display title.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "sort_option")
data class SortOptionEntity(
    val id: Long,
    val title: String
)

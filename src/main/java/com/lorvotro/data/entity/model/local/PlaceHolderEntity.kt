/*
 * Room row holding a title and description tied to a category id.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "place_holder")
data class PlaceHolderEntity(
        val id: Long,
        val title: String,
        val description: String,
        val categoryId: Long
)

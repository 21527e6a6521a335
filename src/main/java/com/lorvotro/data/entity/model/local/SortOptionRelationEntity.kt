/*
 * Links a category to a sort option by their ids; the row's own id is a String.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "category_sort_option_relation")
data class SortOptionRelationEntity(
    val id: String,
    val categoryId: Long,
    val sortOptionId: Long
)

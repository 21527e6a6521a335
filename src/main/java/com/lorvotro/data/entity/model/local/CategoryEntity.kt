/*
 * Room row for the category table, keyed by id; parent holds the parent category's id rather than
 * the object.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "category"
)
data class CategoryEntity(
    @PrimaryKey
    val id: Long,
    val order: Int,
    val title: String,
    val defaultSortOptionId: Int,
    val iconUrl: String,
    val imageUrl: String,
    val thumbnailUrl: String,
    val optionalDistrictSelection: Boolean,
    val hasImageFilter: Boolean,
    val parent: Long,
    val isBrand: Boolean,
    val depth: Int,
    val hasChildren: Boolean,
    val topCategory: Boolean,
    val viewPlaceFilter: Boolean,
    val viewPlacePostAd: Boolean,
    val viewPlaceSerp: Boolean
) {
    /**
     * Room skips this field, so it is null after every load until set; being outside the
     * constructor, it is also left out of equals, hashCode and copy.
     */
    @Ignore
    var parentCategory: CategoryEntity? = null
}

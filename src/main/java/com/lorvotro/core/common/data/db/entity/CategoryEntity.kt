/*
 * Maps one row of the category table, keyed by category_id. Unstored in-memory fields let a loaded
 * category test its ancestry and convert itself, parents included, into the domain Category.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.lorvotro.core.common.domain.entity.Category

@Entity(tableName = "category")
data class CategoryEntity(
    @ColumnInfo(name = "category_id")
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "order")
    val order: Int,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "default_sort_option_id")
    val defaultSortOptionId: Int,
    @ColumnInfo(name = "icon_url")
    val iconUrl: String,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "thumbnail_url")
    val thumbnailUrl: String,
    @ColumnInfo(name = "optional_district_selection")
    val optionalDistrictSelection: Boolean,
    @ColumnInfo(name = "has_image_filter")
    val hasImageFilter: Boolean,
    @ColumnInfo(name = "parent")
    val parent: Long,
    @ColumnInfo(name = "is_brand")
    val isBrand: Boolean,
    @ColumnInfo(name = "depth")
    val depth: Int,
    @ColumnInfo(name = "has_children")
    val hasChildren: Boolean,
    @ColumnInfo(name = "top_category")
    val topCategory: Boolean,
    @ColumnInfo(name = "view_place_filter")
    val viewPlaceFilter: Boolean,
    @ColumnInfo(name = "view_place_post_ad")
    val viewPlacePostAd: Boolean,
    @ColumnInfo(name = "view_place_serp")
    val viewPlaceSerp: Boolean,
    @ColumnInfo(name = "description")
    val description: String
) {
    /**
     * Not a column; it is filled in memory after loading. isSubcategoryOf and mapToDomain follow
     * only this link, never the stored parent id.
     */
    @Ignore
    var parentCategory: CategoryEntity? = null

    /**
     * Not stored by Room, and mapToDomain does not carry it into Category.
     */
    @Ignore
    var queryKey: String? = null

    @Ignore
    var modelsCount: Int = 0

    /**
     * The category itself counts as a match, then the loop climbs parentCategory until it is null.
     * With chain C to B to A, C.isSubcategoryOf(A.id) checks C, B, then A and returns true.
     */
    fun isSubcategoryOf(categoryId: Long): Boolean {
        var category: CategoryEntity? = this
        while (category != null) {
            if (category.id == categoryId) return true
            category = category.parentCategory
        }
        return false
    }

    /**
     * Arguments are positional, so they must follow Category's constructor order. order and the
     * view_place flags are left out, and ancestors convert recursively into nested Category
     * objects.
     */
    fun mapToDomain(): Category = Category(
        id,
        title,
        defaultSortOptionId,
        iconUrl,
        imageUrl,
        thumbnailUrl,
        optionalDistrictSelection,
        hasImageFilter,
        parent,
        isBrand,
        depth,
        hasChildren,
        topCategory,
        parentCategory?.mapToDomain(),
        description
    )
}

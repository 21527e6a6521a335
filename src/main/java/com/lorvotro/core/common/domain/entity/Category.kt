package com.lorvotro.core.common.domain.entity

import java.io.Serializable

/**
 * Serializing a category also serializes its whole parentCategory chain. hasChildren is the only
 * parameter besides id and title with no default, so callers must pass it.
 */
open class Category(
    val id: Long,
    var title: String,
    val defaultSortOptionId: Int = 0,
    val iconUrl: String = "",
    val imageUrl: String = "",
    val thumbnailUrl: String = "",
    val optionalDistrictSelection: Boolean = false,
    val hasImageFilter: Boolean = false,
    val parent: Long? = 0,
    val isBrand: Boolean = false,
    val depth: Int = 0,
    val hasChildren: Boolean,
    val topCategory: Boolean = false,
    var parentCategory: Category? = null,
    val description: String = ""
) : Serializable {

    /**
     * Set after construction. Left out of equals and hashCode.
     */
    var isDarkTheme: Boolean = false
    var modelsCount: Int = 0

    /**
     * Two categories are equal when their class, id and title match. Every other field is ignored
     * here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    // Ids from the top-most known ancestor (at most two levels up) down to this category
    val allIds: List<Long>
        get() = listOfNotNull(id, parentCategory?.id, parentCategory?.parentCategory?.id)
            .reversed()

    // Titles from the top-most known ancestor (at most two levels up) down to this category
    val tierTitles: List<String>
        get() = listOfNotNull(title, parentCategory?.title, parentCategory?.parentCategory?.title)
            .reversed()

    /**
     * Combines id and title, the fields equals compares, with the usual multiply-by-31 step.
     * Because title is a var, renaming a category changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category($id, $title)"
    }
}

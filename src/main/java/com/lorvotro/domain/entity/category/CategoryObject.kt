/*
 * Describes a category node with display and filtering attributes, linked upward through the
 * mutable parentCategory field. Equality and hash use only id and title. The path helpers read at
 * most two ancestor levels, while isSubcategoryOf walks the whole chain.
 */
package com.lorvotro.domain.entity.category

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.domain.entity.Category instead.",
    replaceWith = ReplaceWith(
        "Category",
        "com.lorvotro.core.common.domain.entity.Category"
    )
)
open class CategoryObject(
    val id: Long,
    var title: String,
    val defaultSortOptionId: Int,
    val iconUrl: String,
    val imageUrl: String,
    val thumbnailUrl: String,
    val optionalDistrictSelection: Boolean,
    val hasImageFilter: Boolean,
    val parent: Long?,
    val isBrand: Boolean,
    val depth: Int,
    val hasChildren: Boolean,
    val topCategory: Boolean,
    var parentCategory: CategoryObject? = null
) : Serializable, DomainObject {

    /**
     * Fills every other field with a zero, empty or false default. Here parent is 0L, not null,
     * and parentCategory stays null.
     */
    constructor(
        id: Long,
        title: String,
        hasChildren: Boolean
    ) : this(id, title, 0, "", "", "", false, false, 0L, false, 0, hasChildren, false, null)

    var isDarkTheme: Boolean = false
    var modelsCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // CategoryObject with the same id and title.
        if (javaClass != other?.javaClass) return false

        other as CategoryObject

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (id xor id.ushr(32)).toInt()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String = "Category($id, $title)"

    /**
     * Lists ids from the root down: for category 30 under 20 under 10 this returns [10, 20, 30].
     * Any ancestor above the grandparent is dropped.
     */
    fun getAllIds(): List<Long> {
        return listOf(
            id,
            parentCategory?.id,
            parentCategory?.parentCategory?.id
        ).filterNotNull().asReversed()
    }

    /**
     * True for this category itself or for any ancestor reached through parentCategory.
     */
    fun isSubcategoryOf(categoryId: Long): Boolean {
        var category: CategoryObject? = this
        while (category != null) {
            if (category.id == categoryId) return true
            category = category.parentCategory
        }
        return false
    }

    /**
     * Applies the same ordering as getAllIds to titles, root first, with at most three entries.
     */
    fun getTierTitles(): List<String> {
        return listOf(
            title,
            parentCategory?.title,
            parentCategory?.parentCategory?.title
        ).filterNotNull().asReversed()
    }
}

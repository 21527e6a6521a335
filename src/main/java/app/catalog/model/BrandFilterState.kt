/*
 * Holds a brand filter's category with an optional query key and option list, with value equality
 * over all three fields so that states with the same contents compare and hash alike.
 */
package app.catalog.model

import com.lorvotro.core.common.data.db.entity.CategoryEntity

class BrandFilterState(
    val category: CategoryEntity
) {
    var queryKey: String? = null

    @Suppress("unused")
    var options: List<com.lorvotro.core.common.data.db.entity.AttributeOptionEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BrandFilterState) return false
        if (category != other.category) return false
        if (queryKey != other.queryKey) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()

        // A null queryKey or options list adds 0, so two states that are equal with null fields
        // also get equal hashes.
        result = 31 * result + (queryKey?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Brand(category=$category, queryKey=$queryKey, options=$options)"
    }
}

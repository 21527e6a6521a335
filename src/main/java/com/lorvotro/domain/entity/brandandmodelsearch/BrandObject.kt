/*
 * Brand entry tying a category to a query key and its models, whose identity rests on the category
 * alone.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable

data class BrandObject(
    val category: CategoryObject,
    val queryKey: String,
    val models: List<ModelObject>
) : DomainObject, Serializable {
    /**
     * Ignores queryKey and models, so brands sharing a category are equal even with different
     * model lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (category != (other as BrandObject).category) return false
        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}

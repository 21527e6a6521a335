/*
 * A car brand holding its category, a query key and its models; identity rests on the category
 * alone.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.category.CategoryObject

import java.io.Serializable

data class BrandObject(
    val category: CategoryObject,
    val queryKey: String,
    val models: List<ModelObject>
) : DomainObject, Serializable {

    /**
     * Two brands with the same category are equal even if queryKey or models differ, and hashCode
     * below uses only category to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BrandObject

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

}

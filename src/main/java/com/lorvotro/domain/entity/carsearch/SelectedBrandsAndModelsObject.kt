/*
 * Holds the brand ids, the per-key model id lists and the search query chosen by the user, plus
 * optional display names. Equality treats the id lists as unordered, and hashing uses only list
 * sizes so that it stays consistent with that.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SelectedBrandsAndModelsObject(
    val brands: ArrayList<Long>,
    val models: HashMap<String, ArrayList<Long>>,
    val searchQuery: String = "",
    val firstBrandName: String? = null,
    val firstModelName: String? = null
) : DomainObject, Serializable {
    companion object {
        fun empty() = SelectedBrandsAndModelsObject(ArrayList(), HashMap())
    }

    /**
     * This is true when there are no brands and every model list is empty, even if model keys are
     * present, e.g. models {"a": []}.
     */
    fun isSelectionsEmpty(): Boolean =
        brands.isEmpty() && models.values.all { it.isEmpty() }

    // Compares query and selections only, ignoring the order of selected ids
    override fun equals(other: Any?): Boolean {
        // The first brand and model names are not compared.
        if (other is SelectedBrandsAndModelsObject) {
            if (searchQuery != other.searchQuery)
                return false

            if (brands.size != other.brands.size)
                return false
            // A matching size plus containsAll ignores order but not duplicate counts: [1,1,2] and
            // [1,2,2] compare equal.
            if (!brands.containsAll(other.brands))
                return false

            if (models.size != other.models.size)
                return false
            models.keys.forEach { key ->
                if (!other.models.containsKey(key))
                    return false
                // The !! cannot fail here, because the key comes from this map and was just
                // confirmed in the other map.
                if (models[key]!!.size != other.models[key]!!.size)
                    return false
                if (!models[key]!!.containsAll(other.models[key]!!))
                    return false
            }
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        var result = brands.size
        // Only sizes go into the hash, so [1,2] and [2,1] hash alike, as equals requires.
        result = 31 * result + models.mapValues { it.value.size }.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    override fun toString(): String = "SelectedBrandsAndModelsObject(brands=$brands, models=$models, " +
            "searchQuery=$searchQuery, firstBrandName=$firstBrandName, firstModelName=$firstModelName)"
}

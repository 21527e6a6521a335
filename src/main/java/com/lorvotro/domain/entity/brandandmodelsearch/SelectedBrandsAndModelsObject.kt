/*
 * Carries the brand ids and the model id lists under each key selected for a search, plus a query
 * and an optional category. Equality treats the lists as unordered contents, and isSelectionsEmpty
 * reports whether any id is selected at all.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SelectedBrandsAndModelsObject(
    val brands: ArrayList<Long>,
    val models: HashMap<String, ArrayList<Long>>,
    val searchQuery: String = "",
    val firstBrandName: String? = null,
    val firstModelName: String? = null,
    val categoryId: Long? = null
) : Serializable, DomainObject {
    companion object {
        fun empty(): SelectedBrandsAndModelsObject =
            SelectedBrandsAndModelsObject(arrayListOf(), hashMapOf(), "")
    }

    /**
     * Ignores firstBrandName and firstModelName. Lists match by equal size plus containsAll, so
     * [1,2] equals [2,1], and [1,1,2] also equals [1,2,2].
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SelectedBrandsAndModelsObject) return false
        if (searchQuery != other.searchQuery) return false
        if (categoryId != other.categoryId) return false
        if (brands.size != other.brands.size) return false
        if (!brands.containsAll(other.brands)) return false
        if (models.size != other.models.size) return false
        models.keys.forEach {
            if (!other.models.containsKey(it)) return false
            if (models[it]!!.size != other.models[it]!!.size) return false
            if (!models[it]!!.containsAll(other.models[it]!!)) return false
        }
        return true
    }

    /**
     * Uses only the list sizes, not their contents, so objects whose lists differ only in order
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = brands.size
        result = 31 * result + models.mapValues { it.value.size }.hashCode()
        result = 31 * result + searchQuery.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }

    /**
     * True when brands is empty and every model list is empty, including when models has no keys.
     */
    fun isSelectionsEmpty(): Boolean = if (brands.isEmpty()) {
        models.values.find {
            it.isNotEmpty()
        } == null
    } else {
        false
    }
}

package com.lorvotro.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject

/**
 * Turns stored brand-and-model searches back into selections. The brand ids and the model ids per
 * brand are kept as Gson JSON; a missing or unreadable column reads as no selection.
 */
class SearchHistoryMapper {
    fun transformFromData(entities: List<RecentSearchEntity>): List<SelectedBrandsAndModelsObject> =
        entities.map { entity ->
            SelectedBrandsAndModelsObject(
                read(entity.brandIds, brandsType) ?: arrayListOf(),
                read(entity.modelIds, modelsType) ?: hashMapOf(),
                "",
                entity.firstBrandName,
                entity.firstModelName,
                entity.categoryId
            )
        }

    private fun <T> read(json: String?, type: java.lang.reflect.Type): T? =
        json?.let { runCatching { gson.fromJson<T>(it, type) }.getOrNull() }

    companion object {
        val gson = Gson()
        private val brandsType = object : TypeToken<ArrayList<Long>>() {}.type
        private val modelsType = object : TypeToken<HashMap<String, ArrayList<Long>>>() {}.type
    }
}

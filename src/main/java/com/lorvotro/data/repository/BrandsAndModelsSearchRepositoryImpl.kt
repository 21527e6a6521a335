/*
 * Keeps the brand and model search history in a local table. saveRecentSearch writes each
 * selection as a row, with brands and models serialized to JSON by the mapper's shared Gson.
 * getSearchHistory streams the rows back through SearchHistoryMapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.RecentSearchEntity
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject
import brandsandmodels.BrandsAndModelsDataSource
import brandsandmodels.BrandsAndModelsLocalDataSource
import domain.BrandsAndModelsSearchRepository

class BrandsAndModelsSearchRepositoryImpl @Inject constructor(private val brandsAndModelsDataSource: BrandsAndModelsDataSource) :
    BrandsAndModelsSearchRepository {

    /**
     * Each list that selectAll emits is mapped again into history; errors pass through
     * mapFlowableErrors first.
     */
    override fun getSearchHistory(): Flowable<Any> =
        org.osmdroid.tileprovider.modules.CompletableUseCase.mapFlowableErrors(
            (brandsAndModelsDataSource as BrandsAndModelsLocalDataSource).dao.selectAll()
        ).map {
            SearchHistoryMapper().transformFromData(it)
        }

    /**
     * Stores the selection as a new history row; the search query is not kept.
     */
    override fun saveRecentSearch(selected: SelectedBrandsAndModelsObject): Completable =
        (brandsAndModelsDataSource as BrandsAndModelsLocalDataSource).dao.insert(
            RecentSearchEntity(
                0,
                SearchHistoryMapper.gson.toJson(selected.brands),
                SearchHistoryMapper.gson.toJson(selected.models),
                selected.firstBrandName,
                selected.firstModelName,
                selected.categoryId
            )
        )
}

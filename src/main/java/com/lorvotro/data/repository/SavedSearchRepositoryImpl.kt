package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.savedsearch.SavedSearchDataSourceContract
import com.lorvotro.data.entity.model.remote.savedsearch.SavedSearch
import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import io.reactivex.Single
import parser.QueryParser
import repository.SavedSearchRepository
import javax.inject.Inject

class SavedSearchRepositoryImpl @Inject constructor(
    val dataSource: SavedSearchDataSourceContract,
    val categoryDataSource: CategoryListener,
    val queryParser: QueryParser
) : SavedSearchRepository {

    /**
     * This is a member extension so it stays with the repository. It keeps the input order, and
     * an empty list stays empty.
     */
    fun Single<List<SavedSearch>>.toListSavedSearchObject() =
        this.toFlowable().flatMapIterable { it }.map {
            SavedSearchObject(
                it.id,
                it.title,
                it.url,
                it.notifyStatus,
                it.info,
                it.otherFilters,
                it.isNotified,
                it.chips,
                it.newResult
            )
        }.toList()

    override fun refresh(): Single<List<SavedSearchObject>> = dataSource.refresh().toListSavedSearchObject()

    override fun loadMore(): Single<List<SavedSearchObject>> = dataSource.loadMore().toListSavedSearchObject()

    override fun delete(id: String): Single<DeleteSaveSearchResponseObject> = dataSource.delete(id)
}

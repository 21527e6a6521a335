package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.savedsearch.SavedSearchDataSourceContract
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
     * This is a member extension so it can use queryParser and categoryDataSource. It keeps the
     * input order, and an empty list stays empty.
     */
    fun Single<List<SavedSearch>>.toListSavedSearchObject() =
        this.toFlowable().flatMapIterable { it }.map {
            // The query string comes from logicTag in debug mode and from id otherwise.
            SavedSearchObject(
                it.title,
                it.cityName,
                it.countryName,
                it.marked,
                queryParser.parseToMap(
                    if (categoryDataSource.debugMode) it.logicTag
                    else it.id
                )
            )
        }.toList()
}

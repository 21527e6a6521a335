/*
 * Turns saved searches from the data source into domain objects. refresh and loadMore both pass
 * their list through one extension, which copies each entry's fields, parses its query string into
 * a search filter and resolves the category title. delete is passed through unchanged.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.serp.SerpFilterObject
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
     * The Single is flattened into single items and gathered again with toList. Order is kept, and
     * an empty list gives an empty result.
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
            ).apply {
                // The saved query is the search the row opens; its category's title is the row's category line.
                val query = queryParser.parseToMap(it.queryString)
                filterObject = SerpFilterObject().apply {
                    query["searchTerm"]?.let { searchQuery = it }
                    // A categoryID that does not parse as a number leaves the filter's default
                    // categoryId.
                    query["categoryID"]?.toLongOrNull()?.let { categoryId = it }
                    query["o"]?.toLongOrNull()?.let { sortOptionId = it }
                    withImage = query["withImage"] == "true"
                    // When several location keys are present, the last match in this list wins, so
                    // district beats city and city beats province. Values are split on commas and
                    // non-numeric parts are dropped: "12,x,7" gives [12, 7].
                    listOf("r[]" to LocationType.PROVINCE, "ct[]" to LocationType.CITY, "locationID[]" to LocationType.DISTRICT)
                        .lastOrNull { query[it.first] != null }?.let { (key, kind) ->
                            locationIds = query[key]!!.split(',').mapNotNull { it.toLongOrNull() }.toMutableList()
                            locationType = kind
                        }
                }
                // Only a positive categoryId is looked up. A zero, a missing id or an unknown
                // category gives an empty string, not null.
                category = filterObject?.categoryId?.takeIf { id -> id > 0 }?.let { id ->
                    (categoryDataSource as SmartCategoryDataSource).categoryWithParentsSync(id)?.title
                }.orEmpty()
            }
        }.toList()

    override fun refresh(): Single<List<SavedSearchObject>> = dataSource.refresh().toListSavedSearchObject()

    override fun loadMore(): Single<List<SavedSearchObject>> = dataSource.loadMore().toListSavedSearchObject()

    override fun delete(id: String): Single<DeleteSaveSearchResponseObject> = dataSource.delete(id)
}

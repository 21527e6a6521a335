package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.db.entity.OwnCityEntity
import com.lorvotro.data.datasource.savedsearch.SavedSearchDataSourceContract
import com.lorvotro.data.datasource.serp.SerpDataSourceContract
import com.lorvotro.data.decorator.DecoratorMarker
import com.lorvotro.domain.entity.serp.SerpRequestObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import parser.DeepLinkParser
import parser.QueryParser
import repositories.SerpRepository

/**
 * Serves search results, native ads, suggestions and category data, with filter params built by
 * the SerpFilterParamsDecorator binding.
 */
class SerpRepositoryImpl @Inject constructor(
    private val dataSource: SerpDataSourceContract,
    private val dataSourceSaveSearch: SavedSearchDataSourceContract,
    private val categoryDataSource: CategoryListener,
    @Named("SerpFilterParamsDecorator")
    private val filterParamsDecorator: DecoratorMarker,
    private val queryParser: QueryParser,
    private val deepLinkParser: DeepLinkParser
) : SerpRepository {

    override fun category(categoryId: Long): Single<CategoryObject> =
        categoryDataSource.categoryWithParents(categoryId).map(categoryMapper)

    /**
     * The ads request starts only after the isNativeAdEnabled call succeeds. If that call fails,
     * no ads are requested.
     */
    override fun getNativeAds(filterParams: SerpRequestObject): Flowable<SerpResultObject> =
        dataSource.isNativeAdEnabled().flatMapPublisher {
            // The request always uses tag 0 and is always sent as a refresh. The ads are paired
            // with whether the current column count counts as big mode.
            dataSource.getNativeAds(
                categoryId = filterParams.categorySelected?.id,
                tagId = 0,
                queryFilter = filterParams.filterObject.queryParamsMap,
                isRefresh = true
            ).toFlowable()
                .zipWith(
                    Single.just(filterParams.isBigMode(filterParams.filterObject.columnTypeCount)),
                    nativeAdsMapper(filterParams)
                )
        }

    /**
     * The decorated filter params are zipped with the city, so no result is emitted until both are
     * ready. An error from either one fails the page.
     */
    override fun loadMore(requestObject: SerpRequestObject): Flowable<SerpResultObject> =
        filterParamsDecorator.buildFilterParams(requestObject.filterObject)
            .map(loadMoreMapper)
            .zipWith(
                // Falls back to an empty city when none is stored for the location
                dataSource.getOwnCity(requestObject.filterObject.locationId).toSingle(
                    OwnCityEntity(-1L, -1L, -1, "", "")
                ),
                loadMoreZipper
            ).toFlowable().flatMap(
                loadMoreFilter(requestObject)
            )

    /**
     * Unlike loadMore, no city lookup is made here, and the mapper gets the whole request object.
     */
    override fun refresh(requestObject: SerpRequestObject): Flowable<SerpResultObject> =
        filterParamsDecorator.buildFilterParams(requestObject.filterObject).map(
            refreshMapper(requestObject)
        ).toFlowable().flatMap(
            refreshFilter(requestObject)
        )

    override fun serpType(categoryId: Long): Single<SerpTypeObject> =
        dataSource.hasTopFilter(categoryId).map(serpTypeMapper)

    /**
     * Every suggestion is transformed using the typed text and then gathered into one list that is
     * emitted once. An empty source gives an empty list.
     */
    override fun suggestion(
        searchText: String,
        categoryId: Long?,
        locationId: Long?
    ): Observable<List<SuggestionObject>> =
        dataSource.getSuggestion(searchText, categoryId, locationId)
            .flatMapIterable(suggestionMapper)
            .map(suggestionTransform(searchText))
            .toList()
            .toObservable()

}

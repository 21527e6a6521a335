package com.lorvotro.data.repository

import app.config.NativeAdItem
import app.location.SerpFilterState
import com.chuckerteam.chucker.internal.support.ListingSearchQuery
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.db.entity.OwnCityEntity
import com.lorvotro.domain.entity.ad.NativeAdItemObject
import com.lorvotro.domain.entity.ad.NativeAdObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import io.reactivex.functions.BiFunction
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.data.entity.mapper.mapListings
import com.lorvotro.data.entity.model.remote.CategorySuggestion
import com.lorvotro.data.entity.model.remote.ad.Banner
import com.lorvotro.data.entity.model.remote.ad.SerpActionButtons
import com.lorvotro.domain.entity.AdBadgeObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.serp.ActionButtonObject
import io.reactivex.functions.Function
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.decorator.SerpFilterParamsDecorator
import com.lorvotro.data.entity.model.remote.ad.Ads
import com.lorvotro.data.entity.model.remote.ad.GenericResponse
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.FiltersType
import com.lorvotro.domain.entity.serp.ReceivedAdsCount
import com.lorvotro.domain.entity.serp.SerpResponseObject
import com.lorvotro.domain.entity.serp.TotalAdsCount
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCompleteObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.data.entity.model.remote.ad.SerpTopFilters
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterSavedSearchObject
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
    val serpDataSource: SerpDataSourceContract,
    val savedSearchDataSource: SavedSearchDataSourceContract,
    private val categoryDataSource: CategoryListener,
    @Named("SerpFilterParamsDecorator")
    private val filterParamsDecorator: DecoratorMarker,
    private val queryParser: QueryParser,
    private val deepLinkParser: DeepLinkParser
) : SerpRepository {

    private val dataSource get() = serpDataSource as SmartSerpDataSource

    override fun category(categoryId: Long): Single<CategoryObject> =
        (categoryDataSource as SmartCategoryDataSource).categoryWithParents(categoryId).map(categoryMapper)

    /**
     * The ads request starts only after the isNativeAdEnabled call succeeds; with native ads off
     * an empty list is emitted.
     */
    override fun getNativeAds(filterParams: SerpRequestObject): Flowable<*> =
        dataSource.isNativeAdEnabled().flatMapPublisher {
            if (!it) return@flatMapPublisher Flowable.just(emptyList<NativeAdItemObject>())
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
    override fun loadMore(requestObject: SerpRequestObject): Flowable<SerpResponseObject> =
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
    override fun refresh(requestObject: SerpRequestObject): Flowable<SerpResponseObject> =
        filterParamsDecorator.buildFilterParams(requestObject.filterObject).map(
            refreshMapper(requestObject)
        ).toFlowable().flatMap(
            refreshFilter(requestObject)
        )

    /** A category with top filters is shown with the new filter screen. */
    override fun serpType(categoryId: Long): Single<FiltersType> =
        dataSource.hasTopFilter(categoryId).map(serpTypeMapper)

    /**
     * Every suggestion keeps the typed text and is gathered into one list that is emitted once.
     */
    override fun suggestion(
        searchText: String,
        categoryId: Long?,
        locationId: Long?
    ): Observable<List<CategorySuggestionObject>> =
        dataSource.getSuggestion(searchText, categoryId, locationId)
            .flatMapIterable(suggestionMapper)
            .map(suggestionTransform(searchText))
            .toList()
            .toObservable()

    private val categoryMapper = Function<CategoryEntity?, CategoryObject> { CategoryCategoriesMapper()(listOfNotNull(it)).single() }

    /** The decorated params of a first page. */
    private fun refreshMapper(requestObject: SerpRequestObject) =
        Function<SerpFilterState, SerpFilterState> { it }

    /** A first page opens with the sticky filter row (see toSerpResponse). */
    private fun refreshFilter(requestObject: SerpRequestObject) =
        Function<SerpFilterState, Flowable<SerpResponseObject>> { params ->
            dataSource.getAds(true, params, requestObject.countOnly).map { it.toSerpResponse(requestObject) }
        }

    private val loadMoreMapper = Function<SerpFilterState, SerpFilterState> { it }

    /** The page waits for the own-city lookup; the filter's own location ids already name the city. */
    private val loadMoreZipper = BiFunction<SerpFilterState, OwnCityEntity, SerpFilterState> { params, _ -> params }

    private fun loadMoreFilter(requestObject: SerpRequestObject) =
        Function<SerpFilterState, Flowable<SerpResponseObject>> { params ->
            dataSource.getAds(false, params).map { it.toSerpResponse() }
        }

    /** The native ads of the results at their list positions. */
    private fun nativeAdsMapper(filterParams: SerpRequestObject) =
        BiFunction<List<NativeAdItem>, Boolean, List<NativeAdItemObject>> { ads, _ ->
            ads.map { item ->
                NativeAdItemObject(item.nativeAd?.run {
                    NativeAdObject(id, image, url, title, description, buttonText, null, null)
                }, item.serpIndex)
            }
        }

    private fun DecoratorMarker.buildFilterParams(filterObject: SerpFilterObject): Single<SerpFilterState> =
        (this as SerpFilterParamsDecorator).buildFilterParams(filterObject)

    private fun <T : Any, U : Any, R : Any> Flowable<T>.zipWith(other: Single<U>, zipper: BiFunction<in T, in U, out R>): Flowable<R> =
        zipWith(other.toFlowable(), zipper)

    /** The category the search is narrowed to. */
    private val SerpRequestObject.categorySelected: CategoryObject? get() = category

    /** The results list shows one listing to a row. */
    private val SerpFilterObject.columnTypeCount: Int get() = 1

    /** A one-column list shows its listings large. */
    private fun SerpRequestObject.isBigMode(columnTypeCount: Int): Boolean = columnTypeCount == 1

    /** The listings request's query of the filter's first page. */
    private val SerpFilterObject.queryParamsMap: Map<String, String> get() = ListingSearchQuery(this, 1, "", "5").toMap()

    /** A category with top filters is shown with the new filter screen. */
    private val serpTypeMapper = Function<Boolean, FiltersType> { if (it) FiltersType.New else FiltersType.Classic }

    private val suggestionMapper = Function<List<CategorySuggestion>, Iterable<CategorySuggestion>> { it }

    private fun suggestionTransform(searchText: String) = Function<CategorySuggestion, CategorySuggestionObject> {
        // The suggestion's query ("c=21&q=loft") is the search it opens.
        CategorySuggestionObject(it.title, it.subTitle,
            it.queryString?.let { query -> deepLinkParser.getDeepLink("listings?$query").filter }).apply { searchedQuery = searchText }
    }

    /**
     * The response's items in order: the listings of its "serp" items, its marketing banners and its action buttons
     * (the kinds the results list has rows for tapping). A first page opens with the sticky filter row: the filter
     * screen's button (with the count of chosen filters) and the save-search switch.
     */
    private fun GenericResponse.toSerpResponse(firstPage: SerpRequestObject? = null): SerpResponseObject {
        val items: MutableList<ListStickyObject> = data.flatMap { item ->
            when (val it = item.data) {
                is Ads -> it.listings.map { ad -> ad.toAdObject() }
                is Banner -> listOf(MarketingBannerObject(it.title.orEmpty(), it.banner.orEmpty(), it.url.orEmpty(),
                    it.id.orEmpty(), it.position, it.width, it.height, it.isSticky ?: false))
                is SerpActionButtons -> it.actionButtons.map { button ->
                    ActionButtonObject(button.title, button.icon, button.url,
                        button.badge?.let { badge -> AdBadgeObject(badge.icon, badge.title, badge.color, badge.backgroundColor) },
                        button.eventName)
                }
                else -> emptyList()
            }
        }.toMutableList()
        val received = data.mapNotNull { it.data as? Ads }.sumOf { it.listings.size }.toLong()
        // The response's top filters stand between the filter screen's button and the save-search switch.
        val topFilters = data.mapNotNull { it.data as? SerpTopFilters }.flatMap { it.filters }.map { filter ->
            SerpTopFilterItemObject(filter.id, filter.title, filter.analyticsKey, filter.popupTitle,
                filter.attributes?.map(::feedbackAttributeMapper), filter.type)
        }
        firstPage?.run {
            items.add(0, SerpTopFilterObject(listOf(SerpTopFilterCompleteObject(filterObject)) + topFilters +
                SerpTopFilterSavedSearchObject(filterObject, saveSearchState), true))
        }
        return SerpResponseObject(items, TotalAdsCount(totalCount ?: 0L), ReceivedAdsCount(received))
    }

}

/** A listing of a list response as the lists show it, with its badge, price tag, certificate and location. */
internal fun Ad.toAdObject(): AdObject = mapListings(listOf(this), 0, null).single()

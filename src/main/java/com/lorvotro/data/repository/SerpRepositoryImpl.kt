package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.network.response.Ad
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
        (categoryDataSource as SmartCategoryDataSource).categoryWithParents(categoryId).map { CategoryCategoriesMapper()(listOf(it)).single() }

    /**
     * The ads request starts only after the isNativeAdEnabled call succeeds; with native ads off
     * an empty list is emitted.
     */
    override fun getNativeAds(filterParams: SerpRequestObject): Flowable<*> =
        dataSource.isNativeAdEnabled().flatMapPublisher { enabled ->
            if (!enabled) Flowable.just(emptyList())
            else (filterParamsDecorator as SerpFilterParamsDecorator).buildFilterParams(filterParams.filterObject)
                .toFlowable().flatMap { dataSource.getNativeAds(it) }
        }

    /**
     * The next page of the same search: the filter params are decorated with the location first.
     */
    override fun loadMore(requestObject: SerpRequestObject): Flowable<SerpResponseObject> =
        (filterParamsDecorator as SerpFilterParamsDecorator).buildFilterParams(requestObject.filterObject)
            .toFlowable().flatMap { dataSource.getAds(false, it) }.map { it.toSerpResponse() }

    /**
     * The first page of a search; the data source resets its page and search id.
     */
    override fun refresh(requestObject: SerpRequestObject): Flowable<SerpResponseObject> =
        (filterParamsDecorator as SerpFilterParamsDecorator).buildFilterParams(requestObject.filterObject)
            .toFlowable().flatMap { dataSource.getAds(true, it) }.map { it.toSerpResponse(requestObject) }

    /** A category with top filters is shown with the new filter screen. */
    override fun serpType(categoryId: Long): Single<FiltersType> =
        dataSource.hasTopFilter(categoryId).map { if (it) FiltersType.New else FiltersType.Classic }

    /**
     * Every suggestion keeps the typed text and is gathered into one list that is emitted once.
     */
    override fun suggestion(
        searchText: String,
        categoryId: Long?,
        locationId: Long?
    ): Observable<List<CategorySuggestionObject>> =
        dataSource.getSuggestion(searchText, categoryId, locationId).map { suggestions ->
            suggestions.map {
                CategorySuggestionObject(it.title, it.subTitle, null).apply { searchedQuery = searchText }
            }
        }

    /**
     * The listings of the response's "serp" items, in order; the other item kinds are not shown here. A first page
     * opens with the sticky filter row: the filter screen's button (with the count of chosen filters) and the
     * save-search switch.
     */
    private fun GenericResponse.toSerpResponse(firstPage: SerpRequestObject? = null): SerpResponseObject {
        val items: MutableList<ListStickyObject> = data.mapNotNull { it.data as? Ads }
            .flatMap { it.listings }.map { it.toAdObject() }.toMutableList()
        val received = items.size.toLong()
        firstPage?.run {
            items.add(0, SerpTopFilterObject(listOf(SerpTopFilterCompleteObject(filterObject),
                SerpTopFilterSavedSearchObject(filterObject, saveSearchState)), true))
        }
        return SerpResponseObject(items, TotalAdsCount(totalCount ?: 0L), ReceivedAdsCount(received))
    }

}

/** A listing of a list response as the lists show it; its nested badge, tag, certificate and location are left out. */
internal fun Ad.toAdObject() = AdObject(
        id, title, null, priceString, sortInfo, contactInfo, null, null, null, thumbImageURL, isBumped,
        separatorMessage, type, shopLogo, isSpecial, isSpecialInHome, null, isDeliverable, titleIcons.orEmpty(),
        null, imagesCount, videoThumbnail, sticky == true, null, null, null, null
    )

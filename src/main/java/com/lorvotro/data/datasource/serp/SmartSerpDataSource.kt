/*
 * Loads search-result listings, native ads and suggestions from remote services, and reads
 * SERP-related flags and rows from local DAOs and config. getAds tracks the page number and last
 * search id in fields and builds the query map. It also folds each loaded page into the allAds
 * processor, which keeps the running listing list and whether more are available.
 * getNativeAds(filterParams) reuses the query map from the most recent non-count getAds call, so
 * it must come after one. Most single-value calls are wrapped by CompletableUseCase's error
 * mappers.
 */
package com.lorvotro.data.datasource.serp

import com.chuckerteam.chucker.internal.support.ListingSearchQuery
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.db.dao.AdSerpDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.OwnCityDao
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.TopFilterDao
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.core.common.data.db.entity.AdSerpEntity
import com.lorvotro.data.entity.model.remote.CategorySuggestion
import com.lorvotro.data.entity.model.remote.ad.GenericResponse
import app.config.NativeAdItem
import com.lorvotro.core.common.data.db.entity.OwnCityEntity
import io.reactivex.Maybe
import io.reactivex.Observable
import com.lorvotro.data.network.AdsDataService
import com.lorvotro.data.network.CategorySuggestDataService
import com.lorvotro.domain.entity.LocationType
import app.location.SerpFilterState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import com.lorvotro.domain.entity.SerpLocationShapes
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.data.entity.model.remote.ad.Ads
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class SmartSerpDataSource @Inject constructor(
    private val dataServiceAds: AdsDataService,
    private val dataServiceCategorySuggest: CategorySuggestDataService,
    private val adDao: AdSerpDao,
    private val topFilterDao: TopFilterDao,
    private val topFilterAttributeRelationDao: TopFilterAttributeRelationDao,
    private val ownCityDao: OwnCityDao,
    private val preferences: PreferencesStore,
    private val categoryDao: CategoryDao,
    private val loadConfigDataSource: LoadConfigDataSource,
    private val analytics: EventDispatcher
) : SerpDataSourceContract {
    /**
     * Read only by isFirstTimeSerpOpen, where 0 counts as never updated.
     */
    var lastUpdateTime: Long = 0
    /**
     * Set by every getAds call that is not countOnly. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var queries: Map<String, String>

    /**
     * pageNumber is incremented when getAds is called, not on subscription, so two quick load-more
     * calls ask for consecutive pages.
     */
    @Volatile
    private var pageNumber = 1
    @Volatile
    private var lastSearchId = ""

    /**
     * The listings of the search's pages asked so far, a refresh starting them again: the ad pager opened from the
     * results (source 104) pages through them.
     */
    val allAds: BehaviorProcessor<SerpPage> = BehaviorProcessor.create()

    fun getAds(refresh: Boolean, filterParams: SerpFilterState, countOnly: Boolean = false): Flowable<GenericResponse> {
        // A count asks the first page and leaves the search's page, search id and listings as they are.
        if (countOnly) return listings(ListingSearchQuery(filterParams.filterObject, 1, "", "5").toMap(), filterParams)
        // A refresh asks for the first page; each load-more asks for the page after the last one asked.
        val page = if (refresh) 1 else ++pageNumber
        // The query is built with the new page number. On a refresh, the search id is left blank.
        queries = ListingSearchQuery(filterParams.filterObject, page, if (refresh) "" else lastSearchId, "5").toMap()
        // The field reset runs on subscription and only for a refresh.
        return Flowable.just(refresh)
            .map { isRefresh ->
                if (isRefresh) {
                    pageNumber = 1
                    lastSearchId = ""
                }
                isRefresh
            }
            .flatMap { listings(queries, filterParams) }
            .doOnNext { response ->
                val listings = response.data.mapNotNull { it.data as? Ads }.flatMap { it.listings }
                    .map { SummaryObject(it.id, it.title, it.priceString, false, it.thumbImageURL, it.videoThumbnail.orEmpty()) }
                // A load-more appends to the listings already in allAds. A refresh replaces them,
                // so after pages of 5 and 5 the list holds 10.
                val all = if (refresh) listings else allAds.value?.listings.orEmpty() + listings
                // The server has more while fewer listings than its total count are loaded; the search has no distance.
                val shape = if (filterParams.cities.size + filterParams.regions.size > 1) SerpLocationShapes.Multiple else SerpLocationShapes.Single
                // Example: 10 listings loaded with a totalCount of 12 gives true. A null
                // totalCount compares against 0, giving false.
                allAds.onNext(SerpPage(all, SerpPage.Configs(SerpPage.SelectedLocation(null), all.size < response.totalCount ?: 0L),
                    SerpPage.Filter(SerpPage.Params(shape))))
            }
            // A failed load-more moves the page back, so a retry asks for the same page again.
            .doOnError { if (!refresh && pageNumber == page) pageNumber -= 1 }
    }

    private fun listings(queries: Map<String, String>, filterParams: SerpFilterState): Flowable<GenericResponse> {
        // The VIP flag goes to the service as 1 or 0.
        val vl = if (filterParams.filterObject.isVipList) 1 else 0
        // Several cities or provinces go to the multi-city form of the same request.
        return if (filterParams.cities.isEmpty() && filterParams.regions.isEmpty()) {
            dataServiceAds.ads(queries, filterParams.filterObject.districts, vl, filterParams.filterObject.analyticsKey)
        } else {
            dataServiceAds.adsForMultiCity(queries, filterParams.cities, filterParams.regions, vl, filterParams.filterObject.analyticsKey)
        }
    }

    fun getNativeAds(filterParams: SerpFilterState): Flowable<List<NativeAdItem>> {
        // Location ids are sent only when the filter's location type is DISTRICT; otherwise the
        // list stays empty.
        var locationId: List<Long> = emptyList()
        if (filterParams.filterObject.locationType == LocationType.DISTRICT) {
            locationId = filterParams.filterObject.locationIds
        }
        val isVipList = filterParams.filterObject.isVipList
        val analyticsKey = filterParams.filterObject.analyticsKey
        // A missing data list in a response becomes an empty list.
        return dataServiceAds
            .nativeAds(queries, locationId, if (isVipList) 1 else 0, analyticsKey)
            .map { it.data.orEmpty() }
    }

    /** The native ads of a search's query, in its category; a refresh asks those of the first page. */
    fun getNativeAds(categoryId: Long?, tagId: Int, queryFilter: Map<String, String>, isRefresh: Boolean): Single<List<NativeAdItem>> {
        // The caller's map is copied, so the "c" and "p" entries added here do not change it.
        val nativeQueries = LinkedHashMap(queryFilter)
        categoryId?.let { nativeQueries["c"] = it.toString() }
        // Without a refresh, any "p" already in queryFilter is sent as it is.
        if (isRefresh) nativeQueries["p"] = "1"
        // Only the first emission is used. If the stream completes empty, a NoSuchElementException
        // is raised.
        return dataServiceAds.nativeAds(nativeQueries, emptyList(), 0, null).map { it.data.orEmpty() }.firstOrError()
    }

    fun ads(): Flowable<List<AdSerpEntity>> {
        return CompletableUseCase.mapFlowableErrors(adDao.selectAll())
    }

    /**
     * True when at least one top-filter row exists for the category.
     */
    fun hasTopFilter(categoryId: Long): Single<Boolean> {
        return CompletableUseCase.mapSingleErrors(
            topFilterDao.count(categoryId)
                .map { it > 0 }
        )
    }

    /**
     * materialize turns an error or empty result into a notification without a value, so any
     * failure yields false instead of an error.
     */
    fun isNativeAdEnabled(): Single<Boolean> {
        return loadConfigDataSource
            .loadConfig(false)
            .firstOrError()
            .materialize()
            .map { notification -> notification.value?.config?.features?.isNativeAdEnabled ?: false }
    }

    /**
     * True only when categoryId is not in categoryIds and lastUpdateTime is 0. For example, 43612
     * always gives false, and any id gives false once lastUpdateTime is set.
     */
    fun isFirstTimeSerpOpen(categoryId: Long?): Single<Boolean> {
        return Single
            .fromCallable {
                // if category is not in categoryIds then it is first time open
                val filteredIds = categoryIds.filter { it == categoryId }
                filteredIds.isEmpty()
            }
            .flatMap { isFirstTime -> Single.just(isFirstTime && lastUpdateTime == 0L) }
    }

    /**
     * A null cityId completes empty without querying the DAO.
     */
    fun getOwnCity(cityId: Long?): Maybe<OwnCityEntity> =
        if (cityId == null) Maybe.empty() else ownCityDao.getLocationTab(cityId)

    fun getSuggestion(searchText: String, provinceId: Long?, cityId: Long?): Observable<List<CategorySuggestion>> =
        CompletableUseCase.mapObservableErrors(dataServiceCategorySuggest.suggestion(searchText, provinceId, cityId))

    fun sendAdToBelvalix(url: String, queryId: String, position: Int, apiKey: String): Completable =
        CompletableUseCase.mapCompletableErrors(dataServiceAds.sendAdToBelvalix(url, queryId, position, apiKey))

    companion object {
        // @JvmField exposes the list as a static field to Java callers. isFirstTimeSerpOpen tests
        // membership against it.
        @JvmField
        internal val categoryIds = listOf(43612L, 43608L, 44096L, 43596L, 43619L)
    }

}

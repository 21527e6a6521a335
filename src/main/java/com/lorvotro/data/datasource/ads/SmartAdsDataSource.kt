/*
 * Fetches the home feed page by page from the ads service, stores each page's ad listings in the
 * ad table and publishes the accumulated home rows through a BehaviorProcessor. refresh and load
 * both go through fetch: refresh asks for page 1 and replaces the rows and stored listings, while
 * load asks for the stored page number plus one and appends to them. The page number lives in
 * shared preferences and the previous answer's requestDateTime lives in lastQueryKey, so a load
 * continues from whatever the last successful answer left there.
 */
package com.lorvotro.data.datasource.ads

import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.db.dao.AdDao
import com.lorvotro.core.common.data.db.dao.HomeDao
import com.lorvotro.core.common.data.network.response.Banner
import com.lorvotro.core.common.data.network.response.HorizontalAds
import com.lorvotro.core.common.data.network.response.SerpTabs
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.entity.mapper.toAdEntity
import com.lorvotro.data.entity.mapper.mapListings
import com.lorvotro.data.entity.model.remote.ad.Ads
import com.lorvotro.data.entity.model.remote.ad.GenericCategory
import com.lorvotro.data.entity.model.remote.ad.GenericResponse
import com.lorvotro.data.network.AdsDataService
import com.lorvotro.data.repository.HomeFilter
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.home.HomeTabObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.LinkedHashMap
import javax.inject.Inject

class SmartAdsDataSource @Inject constructor(
    private val dataService: AdsDataService,
    val adDao: AdDao,
    private val homeDao: HomeDao,
    val preferencesHelper: PreferencesStore,
    analytics: EventDispatcher
) : AdsMarker {

    var parameterCache: LinkedHashMap<*, *>? = null

    /**
     * Volatile so that a load started from another thread reads the value the last answer wrote.
     * It is empty until the first answer arrives.
     */
    @Volatile
    var lastQueryKey: String = ""

    /** The home rows received so far: refresh replaces them, load appends the next page. */
    private val homeItems = BehaviorProcessor.createDefault<List<ListStickyObject>>(emptyList())

    /**
     * Starts as an empty list, and a new subscriber first receives the current rows, then every
     * replacement.
     */
    fun homeData(): Flowable<List<ListStickyObject>> = homeItems

    /** Loads the next page after the stored one, sent with the previous answer's requestDateTime. */
    fun load(filter: HomeFilter): Completable = fetch(filter, page() + 1, true)

    /** Loads the first page again; the rows received before are dropped when it arrives. */
    fun refresh(filter: HomeFilter): Completable = fetch(filter, 1, false)

    /**
     * The cast requires the injected store to be AppPreferences; any other PreferencesStore throws
     * ClassCastException here.
     */
    private fun prefs() = (preferencesHelper as AppPreferences).sharedPreferences

    /**
     * Defaults to 1 when nothing is stored, so a load before any refresh asks for page 2.
     */
    private fun page() = prefs().getInt("HOME_ADS_PAGE", 1)

    private fun fetch(filter: HomeFilter, page: Int, append: Boolean): Completable {
        // Example: a load after page 3 was stored sends p=4 plus requestDateTime, while a refresh
        // sends p=1 without it.
        val queries = mutableMapOf("p" to page.toString())
        if (append && lastQueryKey.isNotEmpty()) queries["requestDateTime"] = lastQueryKey
        // The selected tab is sent under its own query key; tab 0 (no tab) sends nothing.
        if (filter.tabId != 0L && !filter.queryKey.isNullOrEmpty()) queries[filter.queryKey] = filter.tabId.toString()
        // Only the first emission is used, and a stream that ends without one makes the
        // Completable fail with NoSuchElementException.
        return dataService.getHomeDataForMultiCity(queries, filter.cities, filter.regions, filter.analyticsKey)
            .firstOrError()
            .flatMapCompletable { response ->
                Completable.fromAction {
                    // An answer without requestDateTime clears the key, so the next load sends no
                    // requestDateTime.
                    lastQueryKey = response.requestDateTime.orEmpty()
                    // The page is saved only after a successful answer, so a failed load asks for
                    // the same page again. A missing total count is stored as 0.
                    prefs().edit().putInt("HOME_ADS_PAGE", page)
                        .putLong("HOME_ADS_TOTAL_COUNT", response.totalCount ?: 0L).apply()
                    // The listings are stored too: the ad pager opened from home pages through them.
                    if (!append) adDao.removeAll()
                    // Only items whose data is Ads contribute listings here; banners, horizontal
                    // ads, tabs and categories are not stored.
                    adDao.insert(response.data.mapNotNull { it.data as? Ads }.flatMap { it.listings }.map(::toAdEntity))
                    // The start index is the count of rows already shown, whatever their kind; for
                    // example, 20 shown rows make the new Ads listings start at index 20.
                    val before = if (append) homeItems.value.orEmpty() else emptyList()
                    // onNext replaces the whole list, so subscribers always receive old and new
                    // rows together, not just the new page.
                    homeItems.onNext(before + toHomeItems(response, before.size))
                }
            }
    }

    /** Each item of the answer as its home row, in answer order; kinds the home list does not show are skipped. */
    private fun toHomeItems(response: GenericResponse, startIndex: Int): List<ListStickyObject> =
        response.data.flatMap { item ->
            when (val data = item.data) {
                is Ads -> mapListings(data.listings, startIndex, null)
                is Banner -> listOf(
                    MarketingBannerObject(
                        data.title.orEmpty(), data.banner.orEmpty(), data.url.orEmpty(), data.id.orEmpty(),
                        data.position, data.width, data.height, data.isSticky ?: false
                    )
                )
                is HorizontalAds -> listOf(
                    HorizontalAdsObject(
                        data.title.orEmpty(), data.icon.orEmpty(), data.buttonTitle.orEmpty(), null,
                        mapListings(data.listings.orEmpty(), 0, null), subType = item.subType
                    )
                )
                is SerpTabs -> listOf(
                    HomeTabObject(
                        data.tabs.map { AttributeObject(it.id, it.title, it.order, it.index, queryKey = it.queryKey, componentType = it.componentType) },
                        data.selectedTabAttributeId, isSticky = data.sticky ?: false
                    )
                )
                is GenericCategory -> listOf(
                    CategoryObjectList(data.data.map {
                        // Two fields are always zero here, and the presence of brands and of
                        // non-empty children is passed as booleans.
                        CategoryObject(
                            it.id, it.title, it.defaultSortOptionId, it.iconUrl, it.imageUrl, it.thumbnailUrl,
                            it.optionalDistrictSelection, it.hasImageFilter, 0L, it.brands != null, 0,
                            !it.children.isNullOrEmpty(), it.topCategory
                        )
                    })
                )
                else -> emptyList()
            }
        }
}

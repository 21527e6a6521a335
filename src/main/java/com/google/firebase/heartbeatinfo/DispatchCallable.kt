/*
 * Runs a fixed set of deferred tasks through one Callable. The integer opCode picks a branch in
 * call(). That branch casts the untyped receiver and argument to the types it expects, then does
 * database lookups, builds a query map, fills in attributes or updates a view model. The three
 * constructor values are the only state, and call() reads them fresh each time. Each opCode must
 * come with matching receiver and argument types, because a wrong or null value makes a cast fail
 * when call() runs, not when the object is built.
 */
package com.google.firebase.heartbeatinfo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.core.common.data.db.entity.NotificationEntity
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.data.datasource.ads.SmartAdsDataSource
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.notifications.SmartNotificationsDataSource
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.datasource.shops.SmartShopsDataSource
import com.lorvotro.data.entity.mapper.toAttributeOptionObject
import com.lorvotro.data.entity.mapper.toCityLocationSuggestions
import com.lorvotro.data.entity.mapper.toDistrictLocationSuggestions
import com.lorvotro.data.repository.LocationRepositoryImpl2
import com.lorvotro.data.repository.NotificationsRepositoryImpl
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.SearchLevel
import com.lorvotro.domain.entity.addetails.PostedAdObject
import com.lorvotro.domain.entity.location.CitySuggestObject
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModel
import app.location.LocationFilter
import java.util.concurrent.Callable

// Runs one of several deferred operations, chosen by opCode, on the given receiver and argument.
class DispatchCallable(
    val opCode: Int,
    val receiver: Any?,
    val argument: Any?
) : Callable<Any?> {
    /**
     * Any opCode outside 0 to 14, negative values included, falls through to the else branch, so
     * an unknown code is handled as a category selection rather than rejected.
     */
    override fun call(): Any? = when (opCode) {
        // Codes 0 to 2 cast both values to nullable types and pass them straight to static
        // helpers, so null inputs reach those helpers unchanged instead of failing here.
        0 -> DefaultHeartBeatInfo.b(
            receiver as DefaultHeartBeatInfo?,
            argument as String?
        )
        1 -> FirebaseRemoteConfig.a(
            receiver as FirebaseRemoteConfig?,
            argument as FirebaseRemoteConfigSettings?
        )
        2 -> ConfigCacheClient.b(
            receiver as ConfigCacheClient?,
            argument as ConfigContainer?
        )
        // The receiver is cast to a non-null type, so a null receiver throws, while a null
        // category id is passed through.
        3 -> (receiver as SmartCategoryDataSource).categoryWithParentsSync(
            argument as Long?
        )
        4 -> {
            val locationFilter = receiver as LocationFilter
            val sm = argument as SmartAdsDataSource
            // Location parameters are only sent when at most one filter is selected and no extra filters are set
            if (locationFilter.selectedFilters.size <= 1 && locationFilter.extraFilters.isEmpty()) {
                // Page defaults to 1 when the preference was never written.
                val page = (sm.preferencesHelper as AppPreferences).sharedPreferences.getInt("HOME_ADS_PAGE", 1)
                // This throws if no last query key has been stored, so the key must be set before
                // this task runs; an empty key is allowed and only leaves out requestDateTime.
                val requestDateTime = sm.lastQueryKey!!
                val key = locationFilter.parentKey
                val type = locationFilter.locationType
                val name = locationFilter.name
                var queries = mutableMapOf(
                    "p" to page.toString()
                )
                if (requestDateTime.isNotEmpty()) {
                    queries["requestDateTime"] = requestDateTime
                }
                // A filter without a type falls back to the province type, so a null locationType
                // still sends the province code.
                queries["locationType"] =
                    type?.type?.toString() ?: LocationType.PROVINCE.type.toString()
                queries["locationID"] = key.toString()
                if (name?.isNotEmpty().orFalse()) {
                    // The filter name itself becomes a query key with value true, so a name of
                    // used adds used=true; a null or empty name adds nothing.
                    queries[name!!] = "true"
                }
                // The new map replaces parameterCache instead of merging with it, so parameters
                // from an earlier call are dropped.
                sm.parameterCache = queries
            } else {
                // With several selected filters or any extra filter, only the page,
                // requestDateTime and the name flag are sent; locationType and locationID are left
                // out.
                val page = (sm.preferencesHelper as AppPreferences).sharedPreferences.getInt("HOME_ADS_PAGE", 1)
                val requestDateTime = sm.lastQueryKey!!
                val name = locationFilter.name
                var queries = mutableMapOf(
                    "p" to page.toString()
                )
                if (requestDateTime.isNotEmpty()) {
                    queries["requestDateTime"] = requestDateTime
                }
                if (name?.isNotEmpty().orFalse()) {
                    queries[name!!] = "true"
                }
                sm.parameterCache = queries
            }
            Unit
        }
        5 -> {
            (receiver as SmartFavoriteAdsDataSource).favoriteAdDao.insertOrUpdate(
                argument as FavoriteEntity)
            Unit
        }
        // Codes 6 and 7 both clear selected locations by type: 6 takes the type directly, and 7
        // reads it from an entity whose other fields are ignored.
        6 -> (receiver as LocationDataSourceImpl).selectedLocationDao.removeAll(
            argument as Int?)
        7 -> (receiver as LocationDataSourceImpl).selectedLocationDao
            .removeAll((argument as SelectedLocationEntity).locationType)
        8 -> {
            val ds = receiver as SmartNotificationsDataSource
            val n = argument as NotificationEntity
            ds.notificationDao.insert(n)
            Unit
        }
        9 -> {
            val postedAd = receiver as PostedAdObject
            val sm = argument as SmartPostAdDataSource
            // Each attribute is filled from the first stored attribute row with the same id. When
            // no row exists, numeric fields become 0, flags become false, text keys become empty
            // and groupName becomes null.
            postedAd.attributes.forEach { attribute ->
                val attr = sm.attributeDao.select(listOf(attribute.id)).firstOrNull()
                attribute.componentType = attr?.componentType.orZero()
                attribute.index = attr?.index.orZero()
                attribute.required = attr?.isRequired.orFalse()
                attribute.attributeType = attr?.attributeType.orZero()
                attribute.localyticsKey = (attr?.localyticsKey ?: "")
                attribute.separated = attr?.isSeparated.orFalse()
                attribute.last = attr?.isLast.orFalse()
                attribute.queryKey = (attr?.queryKey ?: "")
                attribute.componentType = attr?.componentType.orZero()
                attribute.groupName = attr?.groupName
                // Options are looked up by attribute id even when no attribute row was found, and
                // each one is mapped with that row's post-ad placement flag, which defaults to
                // false.
                attribute.options = sm.attributeOptionDao.select(attribute.id).map {
                    it.toAttributeOptionObject(attr?.viewPlacePostAd.orFalse())
                }
                attribute.attributeRealValue = attribute.attributeRealValue
            }
            // The same PostedAdObject is returned after being changed in place.
            postedAd
        }
        10 -> {
            val dataSource = receiver as SmartSerpDataSource
            val categoryId = argument as Long?
            // Walks up the category tree to find the top-level parent
            var parentId = dataSource.categoryDao.parentId(categoryId.orZero())
            // Example: if category 15 has parent 7 and 7 has parent 0, the loop sets the result to
            // 7 and stops at 0, giving 7. A category whose parent is already 0 returns its own id.
            // A missing first parent (null) returns 0.
            var topParentId = if (parentId == null || parentId != 0L) 0L else categoryId.orZero()
            while (parentId != null && parentId != 0L) {
                if (parentId != 0L) {
                    topParentId = parentId.orZero()
                }
                // The walk stops at a 0 or null parent, so a chain that ends in null still returns
                // the last nonzero parent seen.
                parentId = dataSource.categoryDao.parentId(parentId)
            }
            topParentId
        }
        // This throws when no category matches the id, because the nullable result is forced to
        // non-null.
        11 -> (receiver as SmartShopsDataSource).categoryDao.select(argument as Long?)!!
        12 -> {
            val repo = receiver as LocationRepositoryImpl2
            val suggestProvince = argument as ProvinceSuggestObject
            val ds =
                repo.dataSource as LocationDataSourceImpl
            val q = suggestProvince.searchText
            // Each province row becomes a suggestion whose id, second id and cityId all hold the
            // province id. Its title is the slug with hyphens turned into spaces, so new-york
            // becomes new york.
            val provinceList = mutableListOf<LocationSuggestionObject>().apply {
                addAll(
                    ds.provinceDao.selectByNameSync(
                        "$q%",
                        "% $q%"
                    ).map {
                        LocationSuggestionObject(
                            it.id,
                            it.id,
                            cityId = it.id,
                            title = it.slug.replace("-", " "),
                            parentTitle = it.name,
                            shopAds = mutableListOf(),
                            locationType = LocationType.PROVINCE,
                            allowedToFilterByRegion = it.allowedToFilterByCity,
                            allowedToFilterByCity = it.allowedToFilterByCity
                        )
                    }
                )
            }
            // Results come as provinces, then cities, then districts. Districts are searched only
            // when the search level count equals the ordinal of SearchLevel.THREE.
            mutableListOf<LocationSuggestionObject>().apply {
                addAll(provinceList)
                addAll(ds.cityDao.selectByNameSync("$q%", "% $q%").toCityLocationSuggestions())
                if (suggestProvince.searchLevelCount ==
                    SearchLevel.THREE.ordinal) {
                    addAll(suggestProvince.from.toDistrictLocationSuggestions(
                        ds.districtDao.selectByNameSync("$q%", "% $q%")))
                }
            }
        }
        13 -> {
            val repo = receiver as LocationRepositoryImpl2
            val suggestCity = argument as CitySuggestObject
            val ds =
                repo.dataSource as LocationDataSourceImpl
            val q = suggestCity.searchText
            // Unlike code 12, no provinces are returned. Both the city and district lookups are
            // narrowed by the chosen province id, which is null when no province object is set.
            mutableListOf<LocationSuggestionObject>().apply {
                addAll(
                    ds.cityDao.selectByNameAndIdSync("$q%",
                        "% $q%",
                        suggestCity.provinceObject?.id).toCityLocationSuggestions()
                )
                if (suggestCity.searchLevelCount == SearchLevel.THREE.ordinal) {
                    addAll(
                        suggestCity.from.toDistrictLocationSuggestions(
                            ds.districtDao.selectByNameAndIdSync("$q%",
                                "% $q%",
                                suggestCity.provinceObject?.id)
                        )
                    )
                }
            }
        }
        // The button's link is parsed by the repository's parser, and the parser's result is
        // returned unchanged.
        14 -> (receiver as NotificationsRepositoryImpl).queryParser.parse(
            (argument as ButtonObject).link)
        else -> {
            val viewModel = receiver as SerpViewModel
            val categoryId = argument as Long?
            if (viewModel.selectedCategoryId.value != categoryId) {
                viewModel.selectedCategoryId.value = categoryId
                // A null or zero id clears selectedCategory, since orZero turns null into 0.
                if (categoryId.orZero() == 0.toLong()) {
                    viewModel.selectedCategory.value = null
                }
                // A change returns the new id and no change returns null, so a change to a null id
                // also returns null. For example, current 5 with argument null sets the id to
                // null, clears the category and returns null.
                categoryId
            } else {
                null
            }
        }
    }
}

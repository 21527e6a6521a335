/*
 * Saves, pages through, refreshes and deletes saved searches through SavedSearchDataService, and
 * builds readable location and category labels from the local DAOs. Paging state is kept in two
 * fields that refresh resets and loadMore advances. A caller should therefore refresh first and
 * then call loadMore for each further page. The label methods are synchronous and recurse up the
 * parent chain, so the outermost name comes first.
 */
package com.lorvotro.data.datasource.savedsearch

import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.data.entity.model.remote.savedsearch.NewSaveSearch
import com.lorvotro.data.entity.model.remote.savedsearch.SavedSearch
import com.lorvotro.data.network.SavedSearchDataService
import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject
import com.lorvotro.domain.entity.savedsearch.SavedSearchNotifyStatus
import io.reactivex.Single
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class SmartSavedSearchDataSource @Inject constructor(
    private val dataServiceSavedSearch: SavedSearchDataService,
    private val categoryDao: CategoryDao,
    private val provinceDao: ProvinceDao,
    private val cityDao: CityDao,
    private val districtDao: DistrictDao,
    private val userDao: UserDao
) : SavedSearchDataSourceContract {

    /**
     * Last page requested. refresh sets it to 1, and loadMore raises it before each request.
     */
    @Volatile
    private var page = 1
    /**
     * Set once a loaded page comes back empty. It stops further loadMore requests until refresh
     * clears it.
     */
    @Volatile
    private var hasReachedEnd = false

    override fun save(
        searchQuery: String,
        notify: SavedSearchNotifyStatus
    ): Single<NewSaveSearch.Response> {
        val request = NewSaveSearch.Request(
            serpQuery = searchQuery, specialNotifyStatus = notify.value
        )
        return CompletableUseCase.mapSingleErrors(dataServiceSavedSearch.save(request))
    }

    override fun loadMore(): Single<List<SavedSearch>> {
        return if (hasReachedEnd) {
            Single.just(ArrayList())
        } else {
            page += 1
            val requestedPage = page
            // An empty page marks the end, and later loadMore calls return an empty list without a
            // request. A failed request moves page back so the same page is asked for again.
            dataServiceSavedSearch.load(requestedPage).doOnSuccess { hasReachedEnd = it.isEmpty() }
                .doOnError { if (page == requestedPage) page -= 1 }
        }
    }

    /**
     * Both fields are reset when refresh is called, not when the Single is subscribed, so a
     * pending loadMore can still change them afterwards.
     */
    override fun refresh(): Single<List<SavedSearch>> {
        page = 1
        hasReachedEnd = false

        // The first page is only requested once userDao.selectOne succeeds. If it errors, the
        // trace is printed and the error still reaches the subscriber.
        return userDao.selectOne()
            .doOnError { it.printStackTrace() }
            .flatMap { dataServiceSavedSearch.load(page) }
    }

    override fun delete(id: String): Single<DeleteSaveSearchResponseObject> {
        return CompletableUseCase.mapSingleErrors(dataServiceSavedSearch.delete(id))
    }

    // locationType: 0 = province, 1 = city, 2 = district
    override fun getLocationName(locationId: Long?, locationType: Long?): String {
        val name = StringBuilder()
        // When either argument is null, the result is an empty string.
        if (locationId == null || locationType == null) return name.toString()

        // Each level asks for its parent's label and prefixes it. For example, district → city →
        // province gives "Province, City, District". A missing row adds nothing, and no leading
        // comma is added. An unknown type yields "".
        when (locationType.toInt()) {
            2 -> {
                districtDao.selectSync(locationId)?.run {
                    val cityName = getLocationName(cityId, 1L)
                    if (cityName.isNotEmpty()) {
                        name.append("$cityName, ")
                    }
                    name.append(this.name)
                }
            }
            1 -> {
                cityDao.selectSync(locationId)?.run {
                    val provinceName = getLocationName(provinceId, 0L)
                    if (provinceName.isNotEmpty()) {
                        name.append("$provinceName, ")
                    }
                    name.append(this.name)
                }
            }
            0 -> {
                provinceDao.selectSync(locationId)?.run {
                    name.append(this.name)
                }
            }
        }

        return name.toString()
    }

    override fun getCategoryTitlePath(categoryId: Long?): String {
        val path = StringBuilder()
        // The method recurses through parent until select returns null, then appends titles from
        // the root down, separated by ", ". If no category is found, the result is an empty
        // string.
        categoryDao.select(categoryId)?.let {
            getCategoryTitlePath(it.parent).let { parentPath ->
                if (parentPath.isNotEmpty()) {
                    path.append("$parentPath, ")
                }
            }
            path.append(it.title)
        }
        return path.toString()
    }
}

package com.lorvotro.data.datasource.ads

import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.db.dao.AdDao
import com.lorvotro.core.common.data.db.dao.HomeDao
import com.lorvotro.core.common.data.db.entity.HomeEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.network.AdsDataService
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.LinkedHashMap
import javax.inject.Inject
import app.location.LocationFilter

class SmartAdsDataSource @Inject constructor(
    private val dataService: AdsDataService,
    private val adDao: AdDao,
    private val homeDao: HomeDao,
    private val preferencesHelper: PreferencesStore,
    analytics: EventDispatcher
) : AdsMarker {

    private var parameterCache: LinkedHashMap<*, *>? = null

    @Volatile
    private var lastQueryKey: String = ""

    override fun getAndInsert(filterParams: LocationFilter, refresh: Boolean): Completable {
        return Observable.fromCallable {
            // query parameters of the given filter
            filterParams.toQueryMap()
        }.flatMapCompletable { query ->
            dataService.getAds(query).flatMapCompletable { response ->
                Completable.fromAction {
                    if (refresh) adDao.deleteAll()
                    adDao.insert(response.ads)
                }
            }
        }
    }

    override fun homeData(): Flowable<List<HomeEntity>> {
        return homeDao.selectAll().onErrorResumeNext { _: Throwable ->
            Flowable.just(emptyList())
        }
    }
}

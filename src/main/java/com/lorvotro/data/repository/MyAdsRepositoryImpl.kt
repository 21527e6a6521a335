package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.myAds.MyAdsMarker
import io.reactivex.Single
import javax.inject.Inject
import repository.ListingRepository

class MyAdsRepositoryImpl @Inject constructor(
    private val dataSource: MyAdsMarker,
    private val dataSourceAdDetails: AdDetailsSource,
    private val preferencesHelper: PreferencesStore,
    private val userDao: UserDao
) : ListingRepository {

    override fun details(id: Long) =
        dataSourceAdDetails.getMyAdDetails(id).map(Function1Adapter(MyAdDetailsMapper, 19))

    override fun refresh(type: String): Single<ListingObject> {
        // The stored user is read first. doOnError only observes a failure, so the error still
        // reaches the caller and the flat-map is skipped.
        return userDao.selectOne().doOnError(Function1Consumer(RefreshErrorHandler, 1)).flatMap(
            Function1Adapter(RefreshFlatMapper(this,
            type), 16))
    }

    /**
     * Reads the data source directly, without the user lookup that refresh performs.
     */
    override fun loadMore(type: String) = dataSource.getMyAds(type).map(
        Function1Adapter(LoadMoreMapper, 17))

    /**
     * Calls the ad-details source's dataService rather than a method on the data source itself.
     */
    override fun verifyCarByInsuranceId(carId: Long, insuranceId: Long): Single<InsuranceVerifyObject> = dataSourceAdDetails.dataService.verifyCarByInsuranceId(carId, insuranceId).map(
        Function1Adapter(VerifyCarMapper, 18))
}

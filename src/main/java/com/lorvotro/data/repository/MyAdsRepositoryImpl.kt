package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.addetails.AdDetailsSource
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.datasource.myAds.MyAdsDataSourceImpl
import com.lorvotro.data.datasource.myAds.MyAdsMarker
import com.lorvotro.data.datasource.myAds.RemoteMyAdsDataSource
import com.lorvotro.data.entity.model.remote.addetails.AdDetails
import com.lorvotro.domain.entity.MyAdsObject
import com.lorvotro.domain.entity.myad.MyAdCarVerificationObject
import io.reactivex.Single
import javax.inject.Inject
import repository.ListingRepository

class MyAdsRepositoryImpl @Inject constructor(
    private val dataSource: MyAdsMarker,
    private val dataSourceAdDetails: AdDetailsSource,
    val preferencesHelper: PreferencesStore,
    private val userDao: UserDao
) : ListingRepository {

    /** The own ad's details, sent as listing details, as the my-ad info screen's MyAdObject. */
    override fun details(id: Long): Single<*> = dataSourceAdDetails.myAdDetails(id).map { MyAdsMapper.toMyAdObject(it as AdDetails) }

    /**
     * The stored user is read first, so a signed-out user gets the DAO's error and no request goes
     * out. The type's paging starts again at page 1.
     */
    override fun refresh(type: String): Single<*> =
        userDao.selectOne().flatMap {
            (dataSource as? MyAdsDataSourceImpl)?.pageByType?.put(type, 1)
            loadMore(type)
        }

    /**
     * Reads the data source directly, without the user lookup that refresh performs; each page
     * moves the type's page on.
     */
    override fun loadMore(type: String): Single<MyAdsObject> =
        (dataSource as RemoteMyAdsDataSource).getMyAds(type).map(MyAdsMapper::toMyAdsObject)

    /**
     * Calls the ad-details source's service rather than a method on the data source itself.
     */
    override fun verifyCarByInsuranceId(carId: Long, insuranceId: Long): Single<MyAdCarVerificationObject> =
        (dataSourceAdDetails as SmartAdDetailsDataSource).dataService.verifyCarByInsuranceId(carId, insuranceId)
            .map { MyAdCarVerificationObject(it.success, it.message) }
}

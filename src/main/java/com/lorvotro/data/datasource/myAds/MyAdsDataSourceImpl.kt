/*
 * Requests one page of the user's ads of a given type and maps the response with
 * SmartMyAdsDataSourceGetMyAds. That mapper is handed this instance and the type, so it can reach
 * pageByType.
 */
package com.lorvotro.data.datasource.myAds

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.entity.model.remote.myad.MyAds
import com.lorvotro.data.network.MyAdsDataService
import io.reactivex.Single
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class MyAdsDataSourceImpl @Inject constructor(

    val myAdsDataService: MyAdsDataService,

    val preferencesHelper: PreferencesStore

) : RemoteMyAdsDataSource {

    @Volatile
    var pageByType: LinkedHashMap<String, Int> = LinkedHashMap()

    override fun getMyAds(type: String): Single<MyAds> {
        // A type with no entry starts at page 1. The IS_NEW_INSTALL flag, which is true until
        // stored otherwise, is sent as 1 or 0.
        val page = pageByType[type] ?: 1
        return CompletableUseCase.mapSingleErrors(
            myAdsDataService.myAds(
                page,
                type,
                if ((preferencesHelper as AppPreferences).sharedPreferences.getBoolean(
                        "IS_NEW_INSTALL",
                        true
                    )
                ) 1 else 0,
                "direct"
            ).map(SmartMyAdsDataSourceGetMyAds(this, type))
        )
    }
}

/*
 * Pages through ads of each type from MyAdsDataService and keeps the next page for each type in
 * pageCounts. loadMyAds restarts a type at page one. fetchMyAds requests the stored page and
 * advances it when a response arrives, so refreshMyAds carries on from where the last load
 * stopped.
 */
package com.lorvotro.data.datasource.myAds

import androidx.annotation.VisibleForTesting
import com.microsoft.clarity.preferences.PreferencesHelper
import com.lorvotro.data.entity.model.remote.myad.Delete
import com.lorvotro.data.entity.model.remote.myad.MyAds
import com.lorvotro.data.extension.wrapSingle
import com.lorvotro.data.network.MyAdsDataService
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

class SmartMyAdsDataSource(
    val myAdsDataService: MyAdsDataService,
    val preferencesHelper: PreferencesHelper
) : MyAdsMarker {

    /**
     * Maps each ad type to the next page to request; a type with no entry is requested as page
     * one.
     */
    @Volatile
    var pageCounts = linkedMapOf<String, Int>()

    fun loadMyAds(type: String): Single<MyAds> {
        pageCounts[type] = 1
        return fetchMyAds(type)
    }

    @VisibleForTesting
    fun fetchMyAds(type: String): Single<MyAds> {
        val myAds = myAdsDataService.myAds(
            pageNumber = pageCounts[type] ?: 1,
            type = type,
            newInstall = if (preferencesHelper.isVentureInitPackEnabled()) 1 else 0,
            flavor = "direct"
        )
        // Each loaded page moves this type on to its next page
        return SingleMap(myAds) { ads: MyAds ->
            pageCounts[type] = (pageCounts[type] ?: 0).plus(1)
            ads
        }.wrapSingle()
    }

    fun getDeleteAdReasons() = myAdsDataService.getDeleteAdReasons().wrapSingle()

    /**
     * Does not reset the counter: after loadMyAds("x") succeeds the entry for "x" is 2, so a
     * refresh asks for page 2.
     */
    fun refreshMyAds(type: String): Single<MyAds> = fetchMyAds(type)

    fun delete(id: Long, deleteRequest: Delete.Request): Single<Delete.Response> {
        return myAdsDataService.delete(id, deleteRequest)
    }

}

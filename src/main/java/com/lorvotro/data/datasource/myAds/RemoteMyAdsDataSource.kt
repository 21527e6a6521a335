package com.lorvotro.data.datasource.myAds

import com.lorvotro.data.entity.model.remote.myad.MyAds
import io.reactivex.Single

/**
 * The user's own listings, one page per call and per listing type.
 */
interface RemoteMyAdsDataSource : MyAdsMarker {
    fun getMyAds(type: String): Single<MyAds>
}

package com.lorvotro.data.datasource.myAds

import com.lorvotro.data.entity.model.remote.myad.MyAds
import io.reactivex.functions.Function

/**
 * After a page of the type has loaded, the next call of getMyAds asks for the page after it.
 */
class SmartMyAdsDataSourceGetMyAds(
    private val source: MyAdsDataSourceImpl,
    private val type: String
) : Function<MyAds, MyAds> {
    override fun apply(ads: MyAds): MyAds {
        source.pageByType[type] = (source.pageByType[type] ?: 1) + 1
        return ads
    }
}

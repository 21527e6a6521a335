package com.microsoft.clarity.cf

import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * The favourites repository in the form the older FavoriteAdsRepositoryImpl implements: [b] syncs
 * and lists, [c] reads one by listing id, [d] stores a listing's details as a favourite (second: its
 * favourite flag). (The current app's is contracts.AppRepository.)
 */
interface k {
    fun b(dataFromServer: Boolean): Flowable<List<FavoriteAdsObject>>

    fun c(id: Long): Maybe<FavoriteAdsObject>

    fun d(param: Pair<AdDetailsObject, Boolean>): Completable
}

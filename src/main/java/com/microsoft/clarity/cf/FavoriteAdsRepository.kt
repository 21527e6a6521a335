package com.microsoft.clarity.cf

import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * The favourites repository in the form the older FavoriteAdsRepositoryImpl implements: [syncFavoriteAds] syncs
 * and lists, [favoriteById] reads one by listing id, [saveFavorite] stores a listing's details as a favourite (second: its
 * favourite flag). (The current app's is contracts.AppRepository.)
 */
interface FavoriteAdsRepository {
    fun syncFavoriteAds(dataFromServer: Boolean): Flowable<List<FavoriteAdsObject>>

    fun favoriteById(id: Long): Maybe<FavoriteAdsObject>

    fun saveFavorite(param: Pair<AdDetailsObject, Boolean>): Completable
}

package com.lorvotro.data.repository

import com.lorvotro.data.datasource.favorite.FavoriteMarker
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource
import com.lorvotro.data.datasource.user.SmartUserDataSource
import contracts.AppRepository
import javax.inject.Inject

class SmartFavoriteAdsRepository @Inject constructor(
    private val dataSource: FavoriteMarker,
    smartUserDataSource: SmartUserDataSource
) : AppRepository {

    /**
     * forceSync is passed through unchanged; the data source decides whether to sync.
     */
    override fun syncFavoriteAds(
        forceSync: Boolean
    ) = (dataSource as SmartFavoriteAdsDataSource).syncFavoriteAds(forceSync)
        .map(::SyncFavoriteAdsMapper)

    /**
     * Reads the favorite from the local DAO by id and does not sync first.
     */
    override fun favoriteAdById(id: Long) =
        (dataSource as SmartFavoriteAdsDataSource).favoriteAdDao.selectById(id)
            .map(::FavoriteAdByIdMapper)
}

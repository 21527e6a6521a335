/*
 * Exposes favourite ads from the favourites data source. Syncing emits mapped lists, a lookup by
 * id emits at most one mapped ad, and saving writes through the DAO only when the returned
 * Completable is subscribed.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.datasource.favorite.FavoriteMarker
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource
import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.domain.entity.FavoriteAdsObject
import contracts.AppRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class SmartFavoriteAdsRepository @Inject constructor(
    private val dataSource: FavoriteMarker,
    smartUserDataSource: SmartUserDataSource
) : AppRepository {

    /**
     * forceSync goes to the data source unchanged, and SyncFavoriteAdsMapper maps each emitted
     * list as a whole.
     */
    override fun syncFavoriteAds(
        forceSync: Boolean
    ): Flowable<List<FavoriteAdsObject>> = (dataSource as SmartFavoriteAdsDataSource).syncFavoriteAds(forceSync)
        .map(SyncFavoriteAdsMapper)

    /**
     * Completes empty when the DAO finds no favourite with this id.
     */
    override fun favoriteAdById(id: Long): Maybe<FavoriteAdsObject> =
        (dataSource as SmartFavoriteAdsDataSource).favoriteAdDao.selectById(id)
            .map(FavoriteAdByIdMapper)

    // Inserts the row, or updates only its favourite and synced flags when the listing is stored.
    override fun saveFavoriteAd(favoriteEntity: FavoriteEntity): Completable = Completable.fromAction {
        (dataSource as SmartFavoriteAdsDataSource).favoriteAdDao.insertOrUpdate(favoriteEntity)
    }
}

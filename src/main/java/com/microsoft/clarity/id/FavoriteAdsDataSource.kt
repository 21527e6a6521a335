package com.microsoft.clarity.id

import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * The favourites data source in the form the older FavoriteAdsRepositoryImpl calls, on the built
 * source's server calls and Room table.
 */
class FavoriteAdsDataSource(private val source: SmartFavoriteAdsDataSource) {
    /** Fetches the server's favourites into the table (signed in). */
    fun fetchServerFavorites(): Completable = source.getAndInsert()

    /** Syncs the unsent (un)favourites, with [dataFromServer] also fetching the server's list, then reads the table. */
    fun syncFavoriteAds(dataFromServer: Boolean): Flowable<List<FavoriteEntity>> = source.syncFavoriteAds(dataFromServer)

    /** One stored favourite by its listing id; empty when it isn't stored. */
    fun favoriteById(id: Long): Maybe<FavoriteEntity> = source.favoriteAdDao.selectById(id)

    /** The stored favourites, again on every change of the table. */
    fun allFavorites(): Flowable<List<FavoriteEntity>> = source.favoriteAdDao.selectAll()

    /** Stores the row, or updates only its favourite and synced flags when the listing is stored. */
    fun saveFavorite(entity: FavoriteEntity): Completable = Completable.fromAction { source.favoriteAdDao.insertOrUpdate(entity) }
}

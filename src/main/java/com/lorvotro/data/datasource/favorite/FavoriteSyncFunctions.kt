package com.lorvotro.data.datasource.favorite

import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.data.entity.model.remote.favorite.Favorite
import com.lorvotro.data.entity.model.remote.favorite.SyncFavorite
import io.reactivex.Completable
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import timber.log.Timber

/** A failed user lookup is logged; the error still ends the stream. */
object UserLoadErrorHandler : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = Timber.e(error as Throwable)
}

class SyncCountErrorHandler(private val mapToTheme: Boolean) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = Timber.e(error as Throwable, "favourites sync (force %s)", mapToTheme)
}

/** The server's favourites, each id once, stored as synced favourites. */
class FavoriteInsertFunction(private val owner: SmartFavoriteAdsDataSource) : (UserEntity) -> Completable {
    override fun invoke(user: UserEntity): Completable = owner.favoriteAdsService.getFavoriteAds()
        .map { SmartFavoriteAdsDataSource.deduplicateFavorites(owner, ArrayList(it)).map { ad -> ad.toFavoriteEntity() } }
        .flatMapCompletable { Completable.fromAction { it.forEach(owner.favoriteAdDao::insertOrUpdate) } }
}

/**
 * Signed out (no user row), the stored favourites are read as they are. Signed in, the unsynced
 * (un)favourites go to the server first and are marked synced; with mapToTheme the server's list is
 * then fetched into the database.
 */
class SyncFavoritesFunction(private val mapToTheme: Boolean, private val owner: SmartFavoriteAdsDataSource) :
    (Int) -> Publisher<List<FavoriteEntity>> {
    override fun invoke(users: Int): Publisher<List<FavoriteEntity>> {
        if (users == 0) return owner.favoriteAdDao.selectAll()
        val push = Completable.defer {
            val pending = owner.favoriteAdDao.selectMatchSync(false)
            if (pending.isEmpty()) return@defer Completable.complete()
            val (favorites, unfavorites) = pending.partition { it.isFavorite }
            owner.favoriteAdsService.setFavoriteAds(SyncFavorite.Request(favorites.map { it.id }, unfavorites.map { it.id }))
                .ignoreElements()
                .andThen(Completable.fromAction {
                    owner.favoriteAdDao.updateAll(favorites.map { it.id }, true, true)
                    owner.favoriteAdDao.delete(unfavorites.map { it.id })
                })
        }
        val pull = if (mapToTheme) owner.userDao.selectOne().flatMapCompletable { FavoriteInsertFunction(owner)(it) }
        else Completable.complete()
        return push.andThen(pull).andThen(owner.favoriteAdDao.selectAll() as Flowable<List<FavoriteEntity>>)
    }
}

private fun Favorite.Response.toFavoriteEntity() = FavoriteEntity(0, id, title, thumbImageURL, thumbVideoURL ?: "", location.city.orEmpty(),
    location.neighbourhood ?: "", sortInfo, shopLogo ?: "", priceString, true, true)

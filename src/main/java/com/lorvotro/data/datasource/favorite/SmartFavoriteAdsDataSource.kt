/*
 * Builds favorite-ad operations on top of the user DAO streams. getAndInsert flat-maps the single
 * stored user into a Completable from FavoriteInsertFunction. syncFavoriteAds flat-maps the user
 * count into a Flowable of FavoriteEntity lists from SyncFavoritesFunction, passing mapToTheme
 * along. In both chains, DAO errors reach a handler first and still propagate.
 */
package com.lorvotro.data.datasource.favorite

import com.lorvotro.core.common.data.db.dao.FavoriteAdDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.entity.model.remote.favorite.Favorite
import com.lorvotro.data.network.FavoriteAdsService
import com.lorvotro.core.common.data.db.entity.UserEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import javax.inject.Inject

class SmartFavoriteAdsDataSource @Inject constructor(
    val favoriteAdsService: FavoriteAdsService,
    val favoriteAdDao: FavoriteAdDao,
    val userDao: UserDao
) :
    FavoriteMarker {
    override fun getAndInsert(): Completable = userDao.selectOne().doOnError(
        DispatchConsumer(
            UserLoadErrorHandler,
            caseId = 3
        )
    ).flatMapCompletable(
        FavoriteMappingFunction(
            FavoriteInsertFunction(this),
            5
        ) as Function<UserEntity, CompletableSource>
    )

    override fun syncFavoriteAds(mapToTheme: Boolean): Flowable<List<FavoriteEntity>> =
        userDao.count()
            .doOnError(DispatchConsumer(SyncCountErrorHandler(mapToTheme), caseId = 4))
            .flatMap(
                FavoriteMappingFunction(
                    SyncFavoritesFunction(mapToTheme, this),
                    6
                ) as Function<Int, Publisher<List<FavoriteEntity>>>
            )

    companion object {
        @JvmStatic
        fun deduplicateFavorites(
            instanceFunction: SmartFavoriteAdsDataSource,
            input: List<Favorite.Response>?
        ): ArrayList<Favorite.Response> {
            // The cast throws when input is null or is any List that is not a java.util.ArrayList.
            val list = input as ArrayList<Favorite.Response>
            val seen = hashSetOf<Any?>()
            // seen.add returns false for an id already present, so ids [1, 2, 1] keep the first
            // two entries in their order.
            return list.filterTo(ArrayList()) { seen.add(it.id) }
        }
    }
}

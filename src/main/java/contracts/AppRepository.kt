package contracts

import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import io.reactivex.Completable
import io.reactivex.Flowable

interface AppRepository {
    fun syncFavoriteAds(forceSync: Boolean): Flowable<*>
    fun favoriteAdById(id: Long): Any
    // Stores (inserts or updates) the favourite row on subscription.
    fun saveFavoriteAd(favoriteEntity: FavoriteEntity): Completable
}

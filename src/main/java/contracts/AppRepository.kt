package contracts

import io.reactivex.Flowable

interface AppRepository {
    fun syncFavoriteAds(forceSync: Boolean): Flowable<*>
    fun favoriteAdById(id: Long): Any
}

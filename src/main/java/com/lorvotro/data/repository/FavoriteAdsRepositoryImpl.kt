/*
 * Adapts FavoriteAdsDataSource to FavoriteAdsRepository: entities read from the source are mapped
 * with EntityMappers, and saveFavorite flattens an AdDetailsObject plus a Boolean into a
 * FavoriteEntity. The inner count function decides whether fetchServerFavorites() must finish
 * before allFavorites() is read.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.cf.FavoriteAdsRepository
import io.reactivex.Flowable
import com.microsoft.clarity.id.FavoriteAdsDataSource
import org.reactivestreams.Publisher
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher

class FavoriteAdsRepositoryImpl(
    private val dataSource: FavoriteAdsDataSource,
    smartUserDataSource: SmartUserDataSource
) : FavoriteAdsRepository {

    // For a positive count the completable from fetchServerFavorites() runs before the mapped list from allFavorites().
    private inner class FavoriteAdsOnCount : (Int) -> Publisher<out List<FavoriteAdsObject>> {
        /**
         * A count of zero or any negative count takes the else branch and reads only
         * allFavorites(). For example, 0 or -1 never triggers fetchServerFavorites().
         */
        override fun invoke(it: Int): Publisher<out List<FavoriteAdsObject>> = if (it > 0) {
            val delete = dataSource.fetchServerFavorites()
            // CompletableAndThenPublisher subscribes to this only after delete completes; if
            // delete errors, allFavorites() is never subscribed.
            val getListOfAdsFromServer = dataSource.allFavorites()
                .map { com.microsoft.clarity.oe.EntityMappers.favoriteAds(it) }
            CompletableAndThenPublisher(delete, getListOfAdsFromServer)
        } else {
            dataSource.allFavorites()
                .map { com.microsoft.clarity.oe.EntityMappers.favoriteAds(it) }
        }
    }

    /**
     * dataFromServer is passed through unchanged, and each list the source emits is mapped as a
     * whole into favourite objects.
     */
    override fun syncFavoriteAds(dataFromServer: Boolean): Flowable<List<FavoriteAdsObject>> {
        return dataSource.syncFavoriteAds(dataFromServer)
            .map { com.microsoft.clarity.oe.EntityMappers.favoriteAds(it) }
    }

    /**
     * If no favourite has this id, the Maybe stays empty, because map runs only on a found value.
     */
    override fun favoriteById(id: Long): io.reactivex.Maybe<FavoriteAdsObject> {
        return dataSource.favoriteById(id)
            .map { com.microsoft.clarity.oe.EntityMappers.favoriteAd(it) }
    }

    override fun saveFavorite(param: Pair<AdDetailsObject, Boolean>): io.reactivex.Completable {
        // 0L fills the entity's first field, false the one before last, and param.second the last.
        // A missing first image, video, neighbourhood or shop image becomes an empty string. For
        // example, an ad with no videos stores "" as its video thumbnail.
        return dataSource.saveFavorite(
            FavoriteEntity(
                0L,
                param.first.id,
                param.first.title,
                param.first.images.firstOrNull()?.thumbnail ?: "",
                param.first.videos.firstOrNull()?.thumbnail ?: "",
                param.first.location.city,
                param.first.location.neighbourhood ?: "",
                param.first.sortInfo,
                param.first.shopInfo?.image ?: "",
                param.first.priceString,
                false,
                param.second
            )
        )
    }
}

package com.lorvotro.data.repository

import com.microsoft.clarity.cf.k
import io.reactivex.Flowable as f
import com.microsoft.clarity.id.a
import org.reactivestreams.Publisher as b
import com.lorvotro.core.common.data.db.entity.FavoriteEntity as v
import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher

class FavoriteAdsRepositoryImpl(
    private val dataSource: a,
    smartUserDataSource: SmartUserDataSource
) : k {

    // For a positive count the completable from a() runs before the mapped list from d().
    private inner class FavoriteAdsOnCount : (Int) -> b<out List<FavoriteAdsObject>> {
        override fun invoke(it: Int): b<out List<FavoriteAdsObject>> = if (it > 0) {
            val delete = dataSource.a()
            // CompletableAndThenPublisher subscribes to this only after delete completes; if
            // delete errors, d() is never subscribed.
            val getListOfAdsFromServer = dataSource.d()
                .map { com.microsoft.clarity.oe.a.n(it) }
            CompletableAndThenPublisher(delete, getListOfAdsFromServer)
        } else {
            dataSource.d()
                .map { com.microsoft.clarity.oe.a.n(it) }
        }
    }

    override fun b(dataFromServer: Boolean): f<List<FavoriteAdsObject>> {
        return dataSource.b(dataFromServer)
            .map { com.microsoft.clarity.oe.a.n(it) }
    }

    override fun c(id: Long): io.reactivex.Maybe<FavoriteAdsObject> {
        return dataSource.c(id)
            .map { com.microsoft.clarity.oe.a.e(it) }
    }

    override fun d(param: Pair<AdDetailsObject, Boolean>): io.reactivex.Completable {
        // The first argument is always 0L and the eleventh always false; an empty image or video
        // list, a null neighbourhood or missing shop info becomes an empty string.
        return dataSource.e(
            v(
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

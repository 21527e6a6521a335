/*
 * Stored favorites become domain objects, exposed as RxJava Functions so that stream map steps can
 * use them.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.domain.entity.FavoriteAdsObject
import io.reactivex.functions.Function

object FavoriteAdByIdMapper : Function<FavoriteEntity, FavoriteAdsObject> {
    override fun apply(it: FavoriteEntity) = FavoriteAdsObject(it.id, it.adId, it.title, it.thumbImageURL, it.thumbVideoURL,
        it.sortInfo, it.priceString, it.location, it.shopLogo, it.neighborhood)
}

object SyncFavoriteAdsMapper : Function<List<FavoriteEntity>, List<FavoriteAdsObject>> {
    /**
     * The single-item mapper is applied to each favorite, and the order is kept.
     */
    override fun apply(it: List<FavoriteEntity>) = it.map(FavoriteAdByIdMapper::apply)
}

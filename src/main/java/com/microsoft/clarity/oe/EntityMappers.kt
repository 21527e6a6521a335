package com.microsoft.clarity.oe

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.repository.FavoriteAdByIdMapper
import com.lorvotro.data.repository.SyncFavoriteAdsMapper
import com.lorvotro.data.repository.toCategoryObject
import com.lorvotro.data.repository.toChatObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.FavoriteAdsObject

/**
 * The older data layer's entity-to-domain mappers; each hands on to
 * the built mapper of the same data.
 */
object EntityMappers {
    /**
     * A stored room as the chat screens show it. [isSelected] was the older chat object's
     * selection mark, which the current ChatObject doesn't hold.
     */
    @JvmStatic
    fun chatObject(entity: ChatEntity, isSelected: Boolean): ChatObject = entity.toChatObject()

    /** A stored favourite as the favourites list shows it. */
    @JvmStatic
    fun favoriteAd(entity: FavoriteEntity): FavoriteAdsObject = FavoriteAdByIdMapper.apply(entity)

    /** A stored category (with its parent chain) as the category screens list it. */
    @JvmStatic
    fun categoryObject(entity: CategoryEntity): CategoryObject = entity.toCategoryObject()

    /** Every stored favourite, in order, as the favourites list shows it. */
    @JvmStatic
    fun favoriteAds(entities: List<FavoriteEntity>): List<FavoriteAdsObject> = SyncFavoriteAdsMapper.apply(entities)
}

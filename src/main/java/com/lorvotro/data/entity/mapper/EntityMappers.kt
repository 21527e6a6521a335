/*
 * Converts remote category, favorite and chat models into the local entity classes, and a
 * contact-support response into a domain object. Each function is standalone and static, with no
 * state kept between calls, so they can be called in any order. Callers supply what the remote
 * model lacks: a category's place in the tree, and for chats a Gson instance used to decode the
 * rate and support attributes that arrive as JSON strings.
 */
package com.lorvotro.data.entity.mapper

import com.google.gson.Gson
import app.config.SupportSettings
import app.entity.AdBadge
import app.entity.ChatRateEntity
import app.entity.ChatSupportEntity
import app.entity.DranoLinInfoEntity
import com.lorvotro.data.entity.mapper.toBooleanOrNull
import com.lorvotro.core.common.data.db.entity.AdEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.data.network.response.ContactSupport
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.data.entity.model.remote.favorite.Favorite
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.entity.model.remote.mychats.ChatAttributes
import com.lorvotro.data.entity.model.remote.staticdata.Category
import com.lorvotro.domain.entity.zaldefen.ButtonItemObject
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject

object EntityMappers {

    /**
     * Maps some params input to the [CategoryEntity] class.
     *
     * This is used to convert a [Category] object
     * to a [CategoryEntity] object for data layer.
     *
     * @param category The base [Category] object to map.
     * @param parentId the parent ID of the category.
     * @param level The level of the category in the tree.
     * @param hasChild Whether the category has children or not.
     * @param orderInList The position of the category.
     * @param isHidden Whether the category should be hidden or not.
     * @return [CategoryEntity] object which is mapped from the input.
     */
    @JvmStatic
    fun toCategoryEntity(
        category: Category,
        parentId: Long,
        level: Int,
        hasChild: Boolean,
        orderInList: Int,
        isHidden: Boolean
    ): CategoryEntity = with(category) {
        // viewPlace is read as a string of flags, where characters 0, 1 and 2 each turn one flag
        // on when they equal '1'. For example, "101" gives filter true, postAd false and serp
        // true. A null viewPlace makes all three false. A non-null string needs at least three
        // characters, or get throws.
        val viewPlace = category.viewPlace
        // A null description is stored as an empty string, while the other fields are copied as
        // they are.
        CategoryEntity(
            id,
            level,
            title,
            defaultSortOptionId,
            iconUrl,
            imageUrl,
            thumbnailUrl,
            optionalDistrictSelection,
            hasImageFilter,
            parentId,
            hasChild,
            orderInList,
            isHidden,
            topCategory,
            viewPlaceFilter = viewPlace?.get(0) == '1',
            viewPlacePostAd = viewPlace?.get(1) == '1',
            viewPlaceSerp = viewPlace?.get(2) == '1',
            description = description ?: ""
        )
    }

    /**
     * A null buttons list stays null rather than becoming empty. Each button keeps its order and
     * only its link and title.
     */
    @JvmStatic
    fun toContactSupport(contactSupport: ContactSupport): ContactSupportObject =
        with(contactSupport) {
            ContactSupportObject(
                buttons?.map { ButtonItemObject(it.link, it.title) },
                message
            )
        }

    @JvmStatic
    fun toFavoriteEntity(response: Favorite.Response) = response.run {
        // The first positional argument is fixed at 0. Each mapped favorite is marked as synced
        // and as favorite. A null video URL, neighbourhood or shop logo becomes an empty string.
        FavoriteEntity(
            0,
            id = id,
            title = title,
            thumbImageURL = thumbImageURL,
            thumbVideoURL = thumbVideoURL.orEmpty(),
            location = location.city,
            neighborhood = location.neighbourhood.orEmpty(),
            sortInfo = sortInfo,
            shopLogo = shopLogo.orEmpty(),
            priceString = priceString,
            isSynced = true,
            isFavorite = true
        )
    }

    /**
     * A non-null chatPreview replaces the chat's own preview. The gson argument decodes the
     * JSON-string rate and support attributes. The entity is flagged as support when isSupport is
     * passed true or when isSupportChat matches the given supportSettings.
     */
    @JvmStatic
    fun toChatEntity(
        chat: Chat, chatPreview: String? = null,
        gson: Gson,
        supportSettings: SupportSettings? = null,
        isSupport: Boolean = false,
    ): ChatEntity =
        with(chat) {
            ChatEntity(
                roomId,
                listingId,
                timestamp,
                unread,
                chatPreview ?: preview,
                messageId,
                title,
                price,
                image.orEmpty(),
                nickname,
                status,
                mine,
                dranoLinInfo?.run {
                    DranoLinInfoEntity(
                        title,
                        icon,
                        percent
                    )
                },
                attributes?.run {
                    // The rate is a JSON string decoded by ChatAttributes.getChatRate. A null
                    // attributes or rate leaves the rate entity null.
                    rate?.run {
                        val chatRate = ChatAttributes.getChatRate(this, gson)
                        ChatRateEntity(
                            chatRate.showInterval,
                            chatRate.showMsgCount,
                            chatRate.discardedRateAt
                        )
                    }
                },
                attributes?.hideCallButton,
                chatSupportAttr = chat.getChatSupportAttr(gson).let {
                    // A ChatSupportEntity is always built, even when getChatSupportAttr returns
                    // null; in that case its message is null and only the support flag carries
                    // information.
                    ChatSupportEntity(
                        it?.message,
                        isSupport || chat.isSupportChat(supportSettings)
                    )
                },
                active = active.toBooleanOrNull()
            )
        }
}

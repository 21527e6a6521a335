package com.lorvotro.data.entity.mapper

import com.lorvotro.data.entity.converter.ChatRateConverter
import com.lorvotro.data.entity.converter.ChatSupportConverter
import com.lorvotro.data.entity.model.remote.chat.ChatRate
import com.lorvotro.data.entity.model.remote.chat.ChatSupport
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.entity.model.remote.mychats.ChatAttributes
import com.lorvotro.data.entity.model.remote.mychats.DranoLinInfo
import com.lorvotro.data.entity.model.remote.postad.Attribute
import com.lorvotro.data.entity.model.remote.postad.PostAd
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import com.lorvotro.domain.entity.profile.UserProfileObject

/**
 * Stateless converters between the domain and data layers; every function is static for Java
 * callers.
 */
object DomainMappers {

    /**
     * Maps the [ChatObject] object to the [Chat] class.
     *
     * This is used to convert a [ChatObject] object for domain layer
     * to a [Chat] object for data layer.
     *
     * @param chatObject The base [ChatObject] object to map.
     * @return [Chat] object which is mapped from the input.
     */
    @JvmStatic
    fun toChat(chatObject: ChatObject): Chat {
        return with(chatObject) {
            // expired is always written as false, whatever the domain object holds. status is
            // flattened to its raw value.
            Chat(
                timestamp = timestamp,
                roomId = roomId,
                unread = unread,
                listingId = listingId,
                title = title,
                image = image,
                price = price,
                nickname = nickname,
                preview = preview,
                messageId = lastMessageId,
                mine = mine,
                expired = false,
                status = status.value,
                dranoLinInfo = dranoLinInfo?.run {
                    // A missing dranoLinInfo stays null rather than becoming an empty
                    // object.
                    DranoLinInfo(
                        icon = icon,
                        title = title,
                        percent = percent
                    )
                },
                attributes = attributes?.run {
                    // rate is stored as a JSON string. When rate is null, Gson writes the text
                    // "null", so the field is never a Kotlin null here.
                    ChatAttributes(
                        rate = ChatRateConverter.gson.toJson(rate?.run {
                            ChatRate(
                                showInterval = showInterval,
                                showMsgCount = showMsgCount,
                                discardedRateAt = discardedRateAt
                            )
                        }),
                        hideCallButton = hideCallButton,
                        supportAttribute = supportChat.run {
                            // A ChatSupport is built only when isSupport is true. Otherwise
                            // supportAttribute stays null and nothing is serialized.
                            ChatSupport(message = message).takeIf { isSupport }
                        }?.let { ChatSupportConverter.gson.toJson(it) }
                    )
                },
                active = active
            )
        }
    }

    /**
     * Maps the [PostAdRequestObject] object to the [PostAd.Request] class.
     *
     * This is used to convert a [PostAdRequestObject] object for domain layer
     * to a [PostAd.Request] object for data layer.
     *
     * @param requestObject The base [PostAdRequestObject] object to map.
     * @return [PostAd.Request] object which is mapped from the input.
     */
    @JvmStatic
    fun toPostAdRequest(requestObject: PostAdRequestObject): PostAd.Request {
        return with(requestObject) {
            // The arguments are positional, so their order must match the PostAd.Request
            // constructor exactly. A null attribute value is sent as an empty string, never null.
            PostAd.Request(
                categoryId,
                title,
                description,
                images,
                locationId,
                locationType,
                latitude,
                longitude,
                telephone,
                userType,
                attributes.map { Attribute(it.id, it.value ?: "") },
                districtName,
                adId
            )
        }
    }

    /**
     * Maps the [UpdateUser.Response] object to the [UserProfileObject.Response] class.
     *
     * This is used to convert a [UpdateUser.Response] object for data layer
     * to a [UserProfileObject.Response] object for domain layer.
     *
     * @param response The base [UpdateUser.Response] object to map.
     * @return [UserProfileObject.Response] object which is mapped from the input.
     */
    @JvmStatic
    fun toUserProfileResponse(
        response: UpdateUser.Response,
        withNotice: Boolean
    ): UserProfileObject.Response =
        with(response) {
            // Positional arguments must follow the UserProfileObject.Response constructor order.
            // Missing location, notice or info message stay null.
            UserProfileObject.Response(
                nickname,
                mobile,
                email,
                userImage,
                imageStatusId,
                cityId,
                neighborhoodId,
                location?.run {
                    UserProfileObject.LocationIdTypeModel(
                        id,
                        type
                    )
                },
                updateProfileNotice?.run {
                    // withNotice is used only here, passed through to the notice mapping.
                    mapUpdateProfileNotice(this, withNotice)
                },
                infoMessage?.run {
                    UserProfileObject.InfoMessageObject(link, message, icon)
                }
            )
        }
}

/** The data-layer [Chat] of a domain chat, as [DomainMappers.toChat] maps it. */
fun ChatObject.toChat(): Chat = DomainMappers.toChat(this)

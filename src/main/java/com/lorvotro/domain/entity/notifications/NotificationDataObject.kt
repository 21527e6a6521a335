/*
 * Models a notification payload that Gson decodes from a JSON string, including its list of
 * buttons, which Gson builds through ButtonObject's own field mapping. from returns null on empty
 * input or on any parse error. toNotificationObject maps the payload into a NotificationObject,
 * stamped with the current time and a false flag.
 */
package com.lorvotro.domain.entity.notifications

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lorvotro.core.common.general.extension.orDefault
import java.io.Serializable
import java.util.Date

data class NotificationDataObject(
    val messageId: Long,
    val versionCode: Int,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val iconUrl: String?,
    val link: String?,
    @SerializedName("NotificationPageImage")
    val pageImage: String?,
    val buttons: List<ButtonObject>?,
    val type: Int
) : Serializable {

    companion object {

        /**
         * Null, empty or malformed JSON all give null, since any exception from Gson is caught.
         */
        fun from(json: String?): NotificationDataObject? {
            return try {
                json?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    Gson().fromJson(json, object : TypeToken<NotificationDataObject>() {}.type)
                }
            } catch (e: Exception) {
                null
            }
        }

    }

    /**
     * The text is message, with title (or an empty string) passed to orDefault as the fallback,
     * and a missing iconUrl becomes an empty string. The time is read on each call, so two
     * conversions of the same payload can carry different timestamps.
     */
    fun toNotificationObject(): NotificationObject {
        return NotificationObject(
            messageId,
            message.orDefault(title.orEmpty()),
            iconUrl.orEmpty(),
            type,
            buttons,
            false,
            Date().time
        )
    }

    /**
     * buttons contributes through List.hashCode, which uses ButtonObject.hashCode, so a
     * filterObject set on a button does not change this hash.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + versionCode
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (pageImage?.hashCode() ?: 0)
        result = 31 * result + (buttons?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "NotificationDataObject(messageId=$messageId, versionCode=$versionCode, title=$title, message=$message, imageUrl=$imageUrl, iconUrl=$iconUrl, link=$link, pageImage=$pageImage, buttons=$buttons, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDataObject) return false

        if (messageId != other.messageId) return false
        if (versionCode != other.versionCode) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (imageUrl != other.imageUrl) return false
        if (iconUrl != other.iconUrl) return false
        if (link != other.link) return false
        if (pageImage != other.pageImage) return false
        // List equality compares buttons pairwise in order using ButtonObject.equals, so the same
        // buttons in a different order count as unequal.
        if (buttons != other.buttons) return false
        if (type != other.type) return false

        return true
    }
}

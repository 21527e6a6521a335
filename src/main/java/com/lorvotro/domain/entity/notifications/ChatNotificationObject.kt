/*
 * Carries a chat push notification. from turns a message data map into a body, with HTML stripped,
 * and a title, and keeps the raw additional payload. roomId is resolved lazily: it uses
 * readyRoomId when set, and otherwise parses additional as JSON into RoomInfo and takes roomJID up
 * to its first slash.
 */
package com.lorvotro.domain.entity.notifications

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.osmdroid.tileprovider.modules.FlowableUseCase
import java.io.Serializable

data class ChatNotificationObject(
    val body: String?,
    val title: String?,
    private val additional: String? = null,
    private val readyRoomId: String? = null
) : Serializable {

    companion object {

        /**
         * A null or empty map returns null. readyRoomId is never set here, so roomId for these
         * objects always comes from additional.
         */
        fun from(data: Map<String, String>?): ChatNotificationObject? {
            return data?.takeIf { mapData -> mapData.isNotEmpty() }?.let {
                ChatNotificationObject(
                    body = data["last-message-body"]?.let { FlowableUseCase.withoutHtml(it) },
                    title = data["last-message-sender"],
                    additional = data["additional"]
                )
            }
        }

    }

    /**
     * Throws IllegalStateException on first access when neither source yields a jid; a null
     * additional makes Gson return null and reaches that error. For example, a roomJID of
     * "room@host/res" gives "room@host".
     */
    val roomId: String by lazy {
        readyRoomId ?: Gson().fromJson(
            additional,
            RoomInfo::class.java
        )?.roomJid?.split('/')?.first()
        ?: error("No room jid found in the payload [$additional]")
    }

    override fun toString(): String {
        return "ChatNotificationObject(body=$body, title=$title, additional=$additional, readyRoomId=$readyRoomId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatNotificationObject) return false

        if (body != other.body) return false
        if (title != other.title) return false
        if (additional != other.additional) return false
        if (readyRoomId != other.readyRoomId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = body?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (additional?.hashCode() ?: 0)
        result = 31 * result + (readyRoomId?.hashCode() ?: 0)
        return result
    }

    /**
     * Gson target for the additional payload; only roomJID is read from it.
     */
    class RoomInfo {
        @SerializedName("roomJID")
        var roomJid: String? = null
    }
}

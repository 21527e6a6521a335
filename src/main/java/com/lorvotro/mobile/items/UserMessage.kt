/*
 * Holds one chat notification's body, title and raw JSON payload, built from a string map in which
 * any missing key becomes an empty string. The room jid is parsed from the payload only when first
 * read.
 */
package com.lorvotro.mobile.items

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class UserMessage private constructor(val body: String, val title: String, private val additional: String) {
    val roomJid: String by lazy {
        // Keeps the text before the first '/', so "room@host/res" gives "room@host". A payload
        // without roomJID throws, and because the lazy value is not cached after a failure, each
        // later read parses and throws again.
        Gson().fromJson(additional, RoomInfo::class.java).roomJid?.split('/')?.get(0)
                ?: throw IllegalStateException("No room jid fount in the payload [$additional]")
    }

    companion object {
        @JvmStatic
        fun createFromMap(data: Map<String, String>): UserMessage {
            val body = data["last-message-body"] ?: ""
            val title = data["last-message-sender"] ?: ""
            val additional = data["additional"] ?: ""

            return UserMessage(body, title, additional)
        }
    }

    private class RoomInfo {
        @SerializedName("roomJID")
        internal var roomJid: String? = null
    }
}

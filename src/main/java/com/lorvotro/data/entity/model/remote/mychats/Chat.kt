/*
 * Models one chat list entry read from JSON by Gson, with SerializedName mapping the JSON keys
 * onto these property names. Its two methods work on the optional attributes: one decides whether
 * the chat is a support chat, and one parses the support data.
 */
package com.lorvotro.data.entity.model.remote.mychats

import com.google.gson.annotations.SerializedName

import com.google.gson.Gson
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.data.entity.model.remote.chat.ChatSupport

import app.config.SupportSettings

import java.io.Serializable

data class Chat(
    val timestamp: Long,
    @SerializedName("room_jid")
    val roomId: String,
    val unread: Int,
    @SerializedName("id")
    val listingId: String,
    val title: String,
    val image: String?,
    val price: String?,
    val nickname: String,
    @SerializedName("msg")
    val preview: String,
    @SerializedName("msg_id")
    val messageId: String,
    @SerializedName("is_owner")
    val mine: Boolean,
    @SerializedName("is_expired")
    val expired: Boolean,
    val status: Int,
    @SerializedName("secure_purchase_details")
    val dranoLinInfo: DranoLinInfo?,
    val attributes: ChatAttributes?,
    val active: Boolean?
) : Serializable {

    /**
     * A chat counts as support if its attributes carry any support value, or if the given settings
     * list this listingId.
     */
    fun isSupportChat(supportSettings: SupportSettings?): Boolean {
        return attributes?.supportAttribute != null || (supportSettings?.chatListingIds?.contains(
            listingId
        )).orFalse()
    }

    /**
     * Parses the raw support string as ChatSupport JSON with the given Gson. Returns null when
     * attributes or the support value is missing. Malformed JSON makes fromJson throw.
     */
    fun getChatSupportAttr(gson: Gson): ChatSupport? {
        return attributes?.supportAttribute?.let { gson.fromJson(it, ChatSupport::class.java) }
    }
}

/*
 * Holds a chat's attributes as raw strings. The JSON key isSupport fills supportAttribute, and the
 * companion parses a rate string into ChatRate.
 */
package com.lorvotro.data.entity.model.remote.mychats

import com.google.gson.annotations.SerializedName

import com.google.gson.Gson
import com.lorvotro.data.entity.model.remote.chat.ChatRate

import java.io.Serializable

data class ChatAttributes(
        val rate: String?,
        val hideCallButton: String?,
        @SerializedName("isSupport")
        val supportAttribute: String?
) : Serializable {

    companion object {

        /**
         * Uses the caller's Gson; malformed JSON makes fromJson throw instead of returning null.
         */
        fun getChatRate(chatRateString: String, gson: Gson): ChatRate {
            return gson.fromJson(chatRateString, ChatRate::class.java)
        }
    }
}

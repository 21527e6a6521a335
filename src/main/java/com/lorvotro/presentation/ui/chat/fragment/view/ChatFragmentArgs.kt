/*
 * Rebuilds the chat screen's arguments from a Bundle. fromBundle reads each of the five keys and
 * leaves the matching field null when its key is absent. The chat object is read with the untyped
 * Bundle get and cast, but only after checking that ChatObject's class can be stored in a Bundle
 * at all. requestRate only exposes invoiceNumber under another name.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.chat.ChatObject
import java.io.Serializable

data class ChatFragmentArgs(
        val chatObject: ChatObject?,
        val formUrl: String?,
        val formOpenEvent: String?,
        val formSubmitEvent: String?,
        val invoiceNumber: String?
) : NavArgs {

    /** The invoice of a secure purchase to rate when the chat opens (the chat's rate-on-open). */
    val requestRate: String?
        get() = invoiceNumber

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Set before any read so a Parcelable chat object can be unparcelled with this app's
            // classes.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __chatObject : ChatObject?
            if (bundle.containsKey("chatObject")) {
                if (Parcelable::class.java.isAssignableFrom(ChatObject::class.java) || Serializable::class.java.isAssignableFrom(ChatObject::class.java)) {
                    // A key present but mapped to null gives null here, the same as a missing key.
                    // A value of another type fails the cast with ClassCastException.
                    __chatObject = bundle.get("chatObject") as ChatObject?
                } else {
                    throw UnsupportedOperationException(ChatObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chatObject = null
            }
            val __formUrl : String?
            if (bundle.containsKey("formUrl")) {
                // getString also yields null when the stored value is not a String, so a wrong
                // type gives null rather than an error.
                __formUrl = bundle.getString("formUrl")
            } else {
                __formUrl = null
            }
            val __formOpenEvent : String?
            if (bundle.containsKey("formOpenEvent")) {
                __formOpenEvent = bundle.getString("formOpenEvent")
            } else {
                __formOpenEvent = null
            }
            val __formSubmitEvent : String?
            if (bundle.containsKey("formSubmitEvent")) {
                __formSubmitEvent = bundle.getString("formSubmitEvent")
            } else {
                __formSubmitEvent = null
            }
            val __invoiceNumber : String?
            if (bundle.containsKey("invoiceNumber")) {
                __invoiceNumber = bundle.getString("invoiceNumber")
            } else {
                __invoiceNumber = null
            }
            // Arguments go in constructor order. For example, a bundle holding only invoiceNumber
            // "A1" yields null everywhere except invoiceNumber, which requestRate then returns.
            return ChatFragmentArgs(
                    __chatObject,
                    __formUrl,
                    __formOpenEvent,
                    __formSubmitEvent,
                    __invoiceNumber
            )
        }
    }
}

/*
 * Typed navigation arguments for the place picker: a non-null ChatObject and an Int from.
 * fromBundle reads both from a Bundle. It throws IllegalArgumentException when either key is
 * missing or when chatObject holds null.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.chat.ChatObject
import java.io.Serializable

data class PlacePickerFragmentArgs(
    val chatObject: ChatObject,
    val from: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlacePickerFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app classes stored as Parcelable
            // or Serializable.
            bundle.setClassLoader(PlacePickerFragmentArgs::class.java.classLoader)
            val __chatObject : ChatObject
            if (bundle.containsKey("chatObject")) {
                // This type check runs at runtime; if ChatObject is neither Parcelable nor
                // Serializable, reading fails even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ChatObject::class.java) || Serializable::class.java.isAssignableFrom(ChatObject::class.java)) {
                    // The cast to ChatObject? turns a stored null into the clear
                    // IllegalArgumentException below instead of a cast failure.
                    __chatObject = bundle.get("chatObject") as ChatObject?
                        ?: throw IllegalArgumentException("Argument \"chatObject\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ChatObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatObject\" is missing and does not have an android:defaultValue")
            }
            // chatObject is checked first, so a bundle missing both keys reports chatObject.
            if (bundle.containsKey("from")) {
                val __from : Int
                // With the key present but holding a non-Int value, Bundle.getInt returns its
                // default 0.
                __from = bundle.getInt("from")
                return PlacePickerFragmentArgs(__chatObject, __from)
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
        }
    }

    }

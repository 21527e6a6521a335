/*
 * Rebuilds the rate screen's navigation arguments from a Bundle by reading one optional rate data
 * object under the key "submitRateObject".
 */
package com.lorvotro.presentation.ui.rate.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject
import java.io.Serializable

data class SubmitRateFragmentArgs(val submitRateObject: SubmitRateDataObject?) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitRateFragmentArgs {
            // The class loader is set first so that the bundle can unmarshal the app's own
            // Parcelable or Serializable classes.
            bundle.setClassLoader(SubmitRateFragmentArgs::class.java.classLoader)
            val __submitRateObject : SubmitRateDataObject?
            if (bundle.containsKey("submitRateObject")) {
                // The type is checked at runtime, so a present key with a type that is neither
                // Parcelable nor Serializable throws instead of casting.
                if (Parcelable::class.java.isAssignableFrom(SubmitRateDataObject::class.java) || Serializable::class.java.isAssignableFrom(SubmitRateDataObject::class.java)) {
                    __submitRateObject = bundle.get("submitRateObject") as SubmitRateDataObject?
                } else {
                    throw UnsupportedOperationException(SubmitRateDataObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null arguments instead of an error.
                __submitRateObject = null
            }
            return SubmitRateFragmentArgs(__submitRateObject)
        }
    }
}

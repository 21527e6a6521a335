/*
 * Rebuilds the ad details screen's arguments from a bundle by reading the optional ad details
 * object stored under adDetailsObject.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import java.io.Serializable

data class AdDetailsFragmentArgs(
    val adDetailsObject: AdDetailsInstanceObject? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdDetailsFragmentArgs {
            val __adDetailsObject : AdDetailsInstanceObject?
            bundle.setClassLoader(AdDetailsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("adDetailsObject")) {
                // A present key for a class that is neither Parcelable nor Serializable throws. A
                // missing key yields null, and so does a key holding null.
                if (!Parcelable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java) &&
                        !Serializable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
                    throw UnsupportedOperationException(AdDetailsInstanceObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns the raw stored value, so this cast throws ClassCastException
                // if the key holds some other type.
                __adDetailsObject =
                        bundle.get("adDetailsObject") as AdDetailsInstanceObject?
            } else {
                __adDetailsObject = null
            }
            return AdDetailsFragmentArgs(__adDetailsObject)
        }
    }
}

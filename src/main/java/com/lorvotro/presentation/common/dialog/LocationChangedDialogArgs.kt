/*
 * Reads the detectedCity navigation argument from a Bundle, and fromBundle throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocationChangedDialogArgs(
    val detectedCity: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationChangedDialogArgs {
            // The class loader is set before reading so the bundle can unparcel its values.
            bundle.classLoader = LocationChangedDialogArgs::class.java.classLoader
            require(bundle.containsKey("detectedCity")) { "Required argument \"detectedCity\" is missing and does not have an android:defaultValue" }
            val detectedCity = bundle.getString("detectedCity")
                ?: throw IllegalArgumentException("Argument \"detectedCity\" is marked as non-null but was passed a null value.")
            return LocationChangedDialogArgs(detectedCity)
        }
    }
}

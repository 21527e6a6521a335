/*
 * Holds the arguments for the update screen and rebuilds them from a navigation Bundle. fromBundle
 * reads each key in turn and passes the three results to the constructor. infoDialogParams is
 * required and must be non-null, appVersionObject is optional and defaults to null, and
 * updateDialog defaults to false.
 */
package com.lorvotro.presentation.ui.update.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import java.io.Serializable

data class UpdateFragmentArgs(
        val infoDialogParams: InfoDialogParams,
        val appVersionObject: AppVersionObject?,
        val updateDialog: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateFragmentArgs {
            // Points the bundle at this class's loader before any read, so stored parcelable or
            // serializable values can be rebuilt as app classes.
            bundle.classLoader = UpdateFragmentArgs::class.java.classLoader
            val __infoDialogParams: InfoDialogParams?
            if (bundle.containsKey("infoDialogParams")) {
                // Checks the declared class, not the stored value; if the class implements neither
                // interface, the method throws before reading the key.
                if (Parcelable::class.java.isAssignableFrom(InfoDialogParams::class.java) || Serializable::class.java.isAssignableFrom(InfoDialogParams::class.java)) {
                    __infoDialogParams = bundle.get("infoDialogParams") as InfoDialogParams?
                } else {
                    throw UnsupportedOperationException("${InfoDialogParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null fails just as a missing key does.
                if (__infoDialogParams == null) throw IllegalArgumentException("Argument \"infoDialogParams\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"infoDialogParams\" is missing and does not have an android:defaultValue")
            }
            val __appVersionObject: AppVersionObject?
            if (bundle.containsKey("appVersionObject")) {
                if (Parcelable::class.java.isAssignableFrom(AppVersionObject::class.java) || Serializable::class.java.isAssignableFrom(AppVersionObject::class.java)) {
                    // Here a null stored value is accepted and passes through as null.
                    __appVersionObject = bundle.get("appVersionObject") as AppVersionObject?
                } else {
                    throw UnsupportedOperationException("${AppVersionObject::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __appVersionObject = null
            }
            val __updateDialog: Boolean
            if (bundle.containsKey("updateDialog")) {
                // Reads the stored flag; an absent key takes the else branch and yields false.
                __updateDialog = bundle.getBoolean("updateDialog")
            } else {
                __updateDialog = false
            }
            return UpdateFragmentArgs(__infoDialogParams, __appVersionObject, __updateDialog)
        }
    }
}

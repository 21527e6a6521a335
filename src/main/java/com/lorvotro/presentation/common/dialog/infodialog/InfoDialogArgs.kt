/*
 * Holds the navigation arguments for the info dialog, rebuilt from a Bundle by fromBundle. The
 * params are required and must be non-null, the app version object is optional, and updateDialog
 * defaults to false when its key is absent.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.AppVersionObject
import java.io.Serializable

data class InfoDialogArgs(
    val infoDialogParams: InfoDialogParams,
    val appVersionObject: AppVersionObject?,
    val updateDialog: Boolean
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDialogArgs {
            // Sets the class loader so the bundle can unmarshal this module's Parcelable or
            // Serializable classes.
            bundle.setClassLoader(InfoDialogArgs::class.java.classLoader)
            val __paramsValue: InfoDialogParams?
            if (bundle.containsKey("infoDialogParams")) {
                // InfoDialogParams implements Serializable, so this check passes and the value is
                // read with a nullable cast.
                if (Parcelable::class.java.isAssignableFrom(InfoDialogParams::class.java) || Serializable::class.java.isAssignableFrom(
                        InfoDialogParams::class.java
                    )
                ) {
                    __paramsValue = bundle.get("infoDialogParams") as InfoDialogParams?
                } else {
                    throw UnsupportedOperationException(InfoDialogParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (__paramsValue == null) {
                    throw IllegalArgumentException("Argument \"infoDialogParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"infoDialogParams\" is missing and does not have an android:defaultValue")
            }
            // Unlike the params, a missing appVersionObject is allowed and becomes null; its type
            // check throws only if AppVersionObject implements neither interface.
            val appVersionObjectValue: AppVersionObject?
            if (bundle.containsKey("appVersionObject")) {
                if (Parcelable::class.java.isAssignableFrom(AppVersionObject::class.java) || Serializable::class.java.isAssignableFrom(
                        AppVersionObject::class.java
                    )
                ) {
                    appVersionObjectValue = bundle.get("appVersionObject") as AppVersionObject?
                } else {
                    throw UnsupportedOperationException(AppVersionObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                appVersionObjectValue = null
            }
            // For example, a bundle holding only infoDialogParams yields InfoDialogArgs(params,
            // null, false).
            return InfoDialogArgs(
                __paramsValue,
                appVersionObjectValue,
                if (bundle.containsKey("updateDialog")) bundle.getBoolean("updateDialog") else false
            )
        }
    }
}

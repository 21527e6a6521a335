/*
 * Reads the batch-apply screen's single optional argument back out of a navigation Bundle.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import java.io.Serializable

data class BatchApplyFragmentArgs(
    val packageResponseObject: PackageResponseObject? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchApplyFragmentArgs {
            // Set before any read so the bundle can load the argument's classes when it unpacks
            // them.
            bundle.classLoader = BatchApplyFragmentArgs::class.java.classLoader
            val __packageResponseObject : PackageResponseObject?
            if (bundle.containsKey("packageResponseObject")) {
                // The type check runs only when the key is present; a type that is neither
                // Parcelable nor Serializable then throws instead of being read.
                if (Parcelable::class.java.isAssignableFrom(PackageResponseObject::class.java) ||
                            Serializable::class.java.isAssignableFrom(PackageResponseObject::class.java)) {
                    __packageResponseObject = bundle.get("packageResponseObject") as PackageResponseObject?
                } else {
                    throw UnsupportedOperationException(PackageResponseObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor's default.
                __packageResponseObject = null
            }
            return BatchApplyFragmentArgs(__packageResponseObject)
        }
    }
}

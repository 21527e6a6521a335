/*
 * Rebuilds the package info sheet's navigation argument from a Bundle. The result holds the value
 * under "dialogInfoObject" when that key exists, and null otherwise.
 */
package com.lorvotro.presentation.common.dialog.zaldefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.zaldefen.DialogInfoObject
import java.io.Serializable

data class PackageInfoBottomSheetDialogArgs(
    val dialogInfoObject: DialogInfoObject?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): PackageInfoBottomSheetDialogArgs {
            // The class loader is set so that a Parcelable DialogInfoObject can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(PackageInfoBottomSheetDialogArgs::class.java.classLoader)
            val dialogInfoObject : DialogInfoObject?
            if (bundle.containsKey("dialogInfoObject")) {
                // The check is made on the DialogInfoObject class, not on the stored value. If the
                // class implements neither interface, every bundle containing the key throws.
                if (Parcelable::class.java.isAssignableFrom(DialogInfoObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(DialogInfoObject::class.java)) {
                    // A key mapped to null also yields null. A stored value of another type throws
                    // ClassCastException.
                    dialogInfoObject = bundle.get("dialogInfoObject") as DialogInfoObject?
                } else {
                    throw UnsupportedOperationException(DialogInfoObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                dialogInfoObject = null
            }
            return PackageInfoBottomSheetDialogArgs(dialogInfoObject)
        }
    }
}

/*
 * Holds the dialog's single navigation argument and rebuilds it from a Bundle through fromBundle,
 * which the navArgs delegate in PackageMoreInfoDialog calls on the fragment's arguments.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.lormedor.batchapply.PackageMetaObject
import java.io.Serializable

data class PackageMoreInfoDialogArgs(
    val packageMetaObject: PackageMetaObject?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageMoreInfoDialogArgs {
            // Uses this class's loader so a parcelled PackageMetaObject can be read back with the
            // app's classes.
            bundle.classLoader = PackageMoreInfoDialogArgs::class.java.classLoader
            return PackageMoreInfoDialogArgs(
                if (bundle.containsKey("packageMetaObject")) {
                    when {
                        // Checked at runtime; if PackageMetaObject is neither Parcelable nor
                        // Serializable, reading throws UnsupportedOperationException.
                        Parcelable::class.java.isAssignableFrom(PackageMetaObject::class.java) ||
                                Serializable::class.java.isAssignableFrom(PackageMetaObject::class.java) ->
                            bundle["packageMetaObject"] as PackageMetaObject?
                        else -> throw UnsupportedOperationException(PackageMetaObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }
    }
}

/*
 * Directions from the batch-apply screen to the more-info dialog, carrying one optional package
 * meta object; arguments builds a new Bundle on every read.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.lormedor.batchapply.PackageMetaObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionBatchApplyFragmentToPackageMoreInfoDialog(
    val packageMetaObject: PackageMetaObject?
) : NavDirections {
    override val actionId = R.id.action_batch_apply_fragment_to_single_ad_apply_more_info_dialog

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The runtime type check picks the put method, Parcelable before Serializable; with
            // neither, the returned bundle has no key. A null is stored as null.
            if (Parcelable::class.java.isAssignableFrom(PackageMetaObject::class.java)) {
                result.putParcelable("packageMetaObject", this.packageMetaObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackageMetaObject::class.java)) {
                result.putSerializable("packageMetaObject", this.packageMetaObject as Serializable?)
            }
            return result
        }
}

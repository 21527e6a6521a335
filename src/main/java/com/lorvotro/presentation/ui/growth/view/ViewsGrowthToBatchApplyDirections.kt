/*
 * Describes the navigation action from the growth screen to batch apply. It carries one optional
 * PackageResponseObject, which is put into the arguments Bundle under the key
 * "packageResponseObject".
 */
package com.lorvotro.presentation.ui.growth.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ViewsGrowthToBatchApplyDirections(val packageResponseObject: PackageResponseObject?) : NavDirections {
    override val actionId: Int = R.id.viewsGrowthToBatchApply
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A new Bundle is built each time arguments is read.
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that is both is stored as a
            // Parcelable. A type that is neither leaves the Bundle empty.
            if (Parcelable::class.java.isAssignableFrom(PackageResponseObject::class.java)) {
                result.putParcelable("packageResponseObject", this.packageResponseObject as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackageResponseObject::class.java)) {
                result.putSerializable("packageResponseObject", this.packageResponseObject as
                        Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionViewsGrowthFragmentToBatchApplyFragment(packageResponseObject=$packageResponseObject)"
}

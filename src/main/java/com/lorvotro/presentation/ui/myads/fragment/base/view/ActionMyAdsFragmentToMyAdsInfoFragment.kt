/*
 * Builds the navigation request to the ad info screen, passing an optional MyAdInstanceObject
 * under the "myAdInstanceObject" key.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import java.io.Serializable

data class ActionMyAdsFragmentToMyAdsInfoFragment(
    val myAdInstanceObject: MyAdInstanceObject?
) : NavDirections {

    override val actionId: Int = 2131361935

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Same rule as the payment direction: Parcelable is preferred, then Serializable, and
            // if the type is neither, no argument is written. A null object is kept as a null
            // entry.
            if (Parcelable::class.java.isAssignableFrom(MyAdInstanceObject::class.java)) {
                result.putParcelable("myAdInstanceObject", this.myAdInstanceObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MyAdInstanceObject::class.java)) {
                result.putSerializable("myAdInstanceObject", this.myAdInstanceObject as Serializable?)
            }
            return result
        }
}

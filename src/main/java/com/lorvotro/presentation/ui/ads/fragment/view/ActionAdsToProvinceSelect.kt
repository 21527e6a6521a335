/*
 * Navigation directions from the ads screen to province selection that take no caller data: the
 * origin is fixed at 100 and no location is passed.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionAdsToProvinceSelect : NavDirections {

    override val actionId: Int
        get() = R.id.action_adsFragment_to_provinceSelectFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            result.putInt("from", 100)
            if (Parcelable::class.java.isAssignableFrom(LocationObject::class.java)) {
                // Stores an explicit null, so the destination finds the key present with a null
                // value.
                result.putParcelable("locationObject", null)
            } else if (Serializable::class.java.isAssignableFrom(LocationObject::class.java)) {
                result.putSerializable("locationObject", null as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        // Holds no state, so every instance equals every other.
        return this === other || other is ActionAdsToProvinceSelect
    }

    override fun hashCode(): Int {
        // Constant 3100, that is 31 times the fixed from value, with the null location adding 0.
        return 3100
    }

    override fun toString(): String {
        return "ActionAdsFragmentToProvinceSelectFragment(from=100, locationObject=null)"
    }
}

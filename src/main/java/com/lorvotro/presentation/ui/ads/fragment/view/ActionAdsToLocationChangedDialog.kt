/*
 * Navigation directions that open the location-changed dialog, passing the detected city name as a
 * string argument.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

class ActionAdsToLocationChangedDialog(val detectedCity: String) : NavDirections {
    /**
     * Unlike the getter-based directions, the id is read once at construction and stored.
     */
    override val actionId: Int = R.id.actionAdsFragmentToLocationChangedDialog

    override val arguments: Bundle
        get() {
            // Each read of arguments returns a new Bundle.
            val result = Bundle()

            result.putString("detectedCity", this.detectedCity)

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAdsToLocationChangedDialog) return false

        if (this.detectedCity != other.detectedCity) return false

        return true
    }

    override fun hashCode(): Int {
        // Consistent with equals, which compares only the city string.
        return detectedCity.hashCode()
    }

    override fun toString(): String {
        return "ActionAdsFragmentToLocationChangedDialog(detectedCity=$detectedCity)"
    }
}

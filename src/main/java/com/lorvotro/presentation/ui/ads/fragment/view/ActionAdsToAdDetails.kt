/*
 * Navigation directions from the ads screen to ad details, carrying one optional details object;
 * arguments builds a new Bundle on each read, and equality follows that object alone.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionAdsToAdDetails(val adDetailsObject: AdDetailsInstanceObject?) : NavDirections {

    override val actionId: Int
        get() = R.id.actionAdsFragmentToAdDetailsFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // Checks the declared class at runtime, trying Parcelable before Serializable; if it
            // implements neither, the Bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
                // A null object is still written, as a null value under the key.
                result.putParcelable("adDetailsObject", this.adDetailsObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
                result.putSerializable("adDetailsObject", this.adDetailsObject as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAdsToAdDetails) return false

        if (this.adDetailsObject != other.adDetailsObject) return false

        return true
    }

    override fun hashCode(): Int {
        // A null object hashes to 0; two directions both holding null are equal.
        return adDetailsObject?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionAdsFragmentToAdDetailsFragment(adDetailsObject=$adDetailsObject)"
    }
}

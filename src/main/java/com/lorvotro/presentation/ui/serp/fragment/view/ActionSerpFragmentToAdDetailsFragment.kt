/*
 * Describes the navigation from serpFragment to the ad details screen, carrying one nullable ad
 * object under the key "adDetailsObject"; the navigation component reads actionId and arguments
 * when an instance is passed to navigate.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionSerpFragmentToAdDetailsFragment(
    val adDetailsObject: AdDetailsInstanceObject?
) : NavDirections {
    override val actionId: Int get() = R.id.action_serpFragment_to_adDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The test reads the declared class, not the value, so the same branch runs on every call.
        // Parcelable is tested first, so a type implementing both is stored as Parcelable. A null
        // object passes the nullable cast and is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
            result.putParcelable("adDetailsObject", this.adDetailsObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
            result.putSerializable("adDetailsObject", this.adDetailsObject as Serializable?)
        }
        return result
    }

    /**
     * Equality and hash depend only on adDetailsObject, so two instances with equal objects, or
     * both null, match; a null object hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSerpFragmentToAdDetailsFragment) return false
        if (adDetailsObject != other.adDetailsObject) return false

        return true
    }

    override fun hashCode(): Int {
        val result = adDetailsObject?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionSerpFragmentToAdDetailsFragment(adDetailsObject=$adDetailsObject)"
    }
}

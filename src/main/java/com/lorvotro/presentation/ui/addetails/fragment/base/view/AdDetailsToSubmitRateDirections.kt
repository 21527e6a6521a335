/*
 * Carries the navigation step from ad details to the rate-submission screen, packing its one
 * optional SubmitRateDataObject into the argument Bundle under the submitRateObject key; equals,
 * hashCode and toString all depend on that single field.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject
import java.io.Serializable

class AdDetailsToSubmitRateDirections(
    val submitRateObject: SubmitRateDataObject?
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_adDetailsFragment_to_submitRateFragment
    }

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not carry over
     * to later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SubmitRateDataObject::class.java)) {
            result.putParcelable("submitRateObject", this.submitRateObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubmitRateDataObject::class.java)) {
            result.putSerializable("submitRateObject", this.submitRateObject as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDetailsToSubmitRateDirections) {
            return false
        }
        if (this.submitRateObject != other.submitRateObject) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null object hashes to 0, so any two directions holding a null object share that hash
        // and also compare equal.
        var result = 0
        val submitRateDataObject = this.submitRateObject
        if (submitRateDataObject != null) {
            result = submitRateDataObject.hashCode()
        }
        return result
    }

    override fun toString(): String {
        return "ActionAdDetailsFragmentToSubmitRateFragment(submitRateObject=" + this.submitRateObject + ")"
    }
}

/*
 * Describes the navigation from serpFragment to the filter screen, passing the current nullable
 * filter and a fixed requestCode of 1006.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionSerpFragmentToFilterFragment(val serpFilterObject: SerpFilterObject?) :
    NavDirections {

    override val actionId: Int get() {
        return R.id.action_serpFragment_to_filterFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null filter is still written under its key. If SerpFilterObject implements neither
        // interface, the key is left out, while requestCode is always added.
        if (Parcelable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
            result.putParcelable("serpFilterObject", serpFilterObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
            result.putSerializable("serpFilterObject", serpFilterObject as Serializable?)
        }
        result.putInt("requestCode", 1006)
        return result
    }

    override fun hashCode(): Int {
        // Starts from the constant, so with a null filter the hash is 31 * 1006 + 0 = 31186.
        var result = 1006
        result = 31 * result + (serpFilterObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionSerpFragmentToFilterFragment(requestCode=1006, serpFilterObject=$serpFilterObject)"
    }
}

/*
 * Pairs the navigation action id R.id.action_adDetails_self with an optional ad details object.
 * The object goes into a fresh bundle under the key adDetailsObject, the same key
 * AdDetailsFragmentArgs.fromBundle reads.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionAdDetailsFragmentSelf(
    val adDetailsObject: AdDetailsInstanceObject? = null
) : NavDirections {
    override val actionId: Int get() = R.id.action_adDetails_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the class, not the value, so a null object is still written as a
        // null entry. A class that is neither Parcelable nor Serializable leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
            result.putParcelable("adDetailsObject", this.adDetailsObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AdDetailsInstanceObject::class.java)) {
            result.putSerializable("adDetailsObject", this.adDetailsObject as Serializable?)
        }
        return result
    }
}

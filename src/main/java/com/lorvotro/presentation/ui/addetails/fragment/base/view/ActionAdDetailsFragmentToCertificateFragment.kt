/*
 * Pairs navigation action R.id.action_adDetails_to_certificate with an optional certificate detail
 * object. The receiving side must read the object back under the key certificateDetailObject.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.CertificateDetailObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionAdDetailsFragmentToCertificateFragment(
    val certificateDetailObject: CertificateDetailObject? = null
) : NavDirections {
    override val actionId: Int get() = R.id.action_adDetails_to_certificate

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is stored as
        // Parcelable. A null property becomes a null entry, and a class implementing neither
        // leaves the key out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(CertificateDetailObject::class.java)) {
            result.putParcelable("certificateDetailObject", this.certificateDetailObject as
                    Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CertificateDetailObject::class.java)) {
            result.putSerializable("certificateDetailObject", this.certificateDetailObject as
                    Serializable?)
        }
        return result
    }
}

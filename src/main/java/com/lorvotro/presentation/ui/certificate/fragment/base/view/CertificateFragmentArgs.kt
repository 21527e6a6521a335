/*
 * Reads the certificate detail argument out of a navigation Bundle, giving null when the key is
 * absent.
 */
package com.lorvotro.presentation.ui.certificate.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.addetails.CertificateDetailObject
import java.io.Serializable

data class CertificateFragmentArgs(val certificateDetailObject: CertificateDetailObject?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificateFragmentArgs {
            // Lets the Bundle unparcel the custom argument type with this app's class loader.
            bundle.setClassLoader(CertificateFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("certificateDetailObject")) {
                // Throws if the argument type can be neither parcelled nor serialized.
                if (!Parcelable::class.java.isAssignableFrom(CertificateDetailObject::class.java) && !Serializable::class.java.isAssignableFrom(CertificateDetailObject::class.java)) {
                    throw UnsupportedOperationException(CertificateDetailObject::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present with a null value also gives null args.
                    return CertificateFragmentArgs(bundle.get("certificateDetailObject") as CertificateDetailObject?)
                }
            } else {
                return CertificateFragmentArgs(null as CertificateDetailObject?)
            }
        }
    }
}

/*
 * Builds the success screen's arguments from a Bundle, using a default for each key that is
 * absent.
 */
package com.lorvotro.presentation.ui.postad.fragment.result.success.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class PostAdSuccessFragmentArgs(val adId: Long, val message: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostAdSuccessFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(PostAdSuccessFragmentArgs::class.java.classLoader)
            val __adId : Long
            if (bundle.containsKey("adId")) {
                __adId = bundle.getLong("adId")
            } else {
                // For example, a bundle holding only message "ok" gives
                // PostAdSuccessFragmentArgs(-1, "ok").
                __adId = -1
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                // A key that is present but maps to null still yields null.
                __message = bundle.getString("message")
            } else {
                __message = null
            }
            return PostAdSuccessFragmentArgs(__adId, __message)
        }
    }
}

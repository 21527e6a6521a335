/*
 * Rebuilds the web view screen's navigation arguments from a Bundle, filling a default for each
 * key that is absent. Each value is read by its exact key name, so a misspelled or missing key
 * quietly falls back to its default rather than failing.
 */
package com.lorvotro.presentation.ui.browser.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WebViewFragmentArgs(
    val url: String?,
    val showUrl: Boolean,
    val isDeepLinkDisabled: Boolean,
    val isFromCheckout: Boolean,
    val fromDranoLinOrMyShop: Boolean,
    val showBottomNavigationView: Boolean,
    val showToolbar: Boolean,
    val isAuthRequired: Boolean,
    val applyNavControllerBack: Boolean
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set on the bundle before the first read so stored values
            // unparcel with this class's loader. A missing url key yields null.
            val url: String? = if (bundle.apply { classLoader = WebViewFragmentArgs::class.java.classLoader }.containsKey("url")) {
                val url = bundle.getString("url")
                url
            } else {
                null
            }
            // containsKey is checked first so each flag can use its own default instead of
            // whatever getBoolean returns for a missing key.
            val showUrl: Boolean = if (bundle.containsKey("showUrl")) {
                bundle.getBoolean("showUrl")
            } else {
                false
            }
            val isDeepLinkDisabled: Boolean = if (bundle.containsKey("isDeepLinkDisabled")) {
                bundle.getBoolean("isDeepLinkDisabled")
            } else {
                false
            }
            val isFromCheckout: Boolean = if (bundle.containsKey("isFromCheckout")) {
                bundle.getBoolean("isFromCheckout")
            } else {
                false
            }
            val fromDranoLinOrMyShop: Boolean =
                if (bundle.containsKey("fromDranoLinOrMyShop")) {
                    bundle.getBoolean("fromDranoLinOrMyShop")
                } else {
                    false
                }
            val showBottomNavigationView: Boolean =
                if (bundle.containsKey("showBottomNavigationView")) {
                    bundle.getBoolean("showBottomNavigationView")
                } else {
                    false
                }
            // showToolbar is the only flag that defaults to true. An empty Bundle therefore gives
            // url null, the toolbar shown and every other option false.
            val showToolbar: Boolean = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                true
            }
            val isAuthRequired: Boolean = if (bundle.containsKey("isAuthRequired")) {
                bundle.getBoolean("isAuthRequired")
            } else {
                false
            }
            val applyNavControllerBack: Boolean =
                if (bundle.containsKey("applyNavControllerBack")) {
                    bundle.getBoolean("applyNavControllerBack")
                } else {
                    false
                }
            // The values are passed by name, so reordering the constructor parameters cannot swap
            // two booleans.
            return WebViewFragmentArgs(
                url = url,
                showUrl = showUrl,
                isDeepLinkDisabled = isDeepLinkDisabled,
                isFromCheckout = isFromCheckout,
                fromDranoLinOrMyShop = fromDranoLinOrMyShop,
                showBottomNavigationView = showBottomNavigationView,
                showToolbar = showToolbar,
                isAuthRequired = isAuthRequired,
                applyNavControllerBack = applyNavControllerBack
            )
        }
    }
}

/*
 * Opens the app version's download link in an external handler, using the optional Fragment's
 * context for the string resource and for the launch.
 */
package com.lorvotro.presentation.ui.updateDialog

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.microsoft.clarity.kh.ExternalLinks
import com.microsoft.clarity.tc.TextFallback
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.mobile.R

internal class LorvotroUpdater(
    private val fragment: Fragment?
) {
    /**
     * Must be assigned before downloadByBrowser runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appVersion: AppVersionObject

    private fun downloadByBrowser() {
        Log.d("LorvotroUpdater", "downloadByBrowser()")
        if (fragment != null) {
            // Falls back to the direct download link when the version has no URL
            val url = appVersion.run {
                downloadURL
                    ?: TextFallback.orDefault(
                        fragment?.context?.getString(R.string.direct_download_app),
                        "https://app-download.example/dl"
                    )
            }
            // Context is null while the fragment is detached, so nothing opens then.
            fragment.context?.let { ExternalLinks.open(url, it) }
        }
    }
}

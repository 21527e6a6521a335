/*
 * Opens an app update's download link in an external handler through the host fragment's context,
 * using the URL carried by appVersion or else a string resource or fixed default.
 */
package com.lorvotro.presentation.ui.updateDialog

import android.util.Log
import androidx.fragment.app.Fragment
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.presentation.common.extension.openExternalUrl

class AppUpdateDownloader(val fragment: Fragment?) {

    var downloadProgressCallback: () -> Unit = { }

    var downloadCompleteCallback: () -> Unit = { }

    var downloadFailCallback: () -> Unit = { }

    var installFailCallback: () -> Unit = { }


    /**
     * Must be assigned before downloadByBrowser runs, since reading an uninitialized lateinit
     * property throws.
     */
    lateinit var appVersion: AppVersionObject

    fun downloadByBrowser() {
        Log.d("a", "downloadByBrowser()")
        // Does nothing when fragment or its context is null.
        fragment?.let { fragment ->
            // Falls back to the default download link when none was sent
            val downloadUrl = appVersion.downloadURL
                ?: fragment.context?.getString(2132017541).orDefault("https://app.example/dl")
            fragment.context?.let { openExternalUrl(it, downloadUrl) }
        }
    }

}

/*
 * Connects the fragment's WebView to the screen. Page titles are written into the hintText view.
 * File-upload requests open the image gallery when a storage or media-image permission is held,
 * and request those permissions otherwise.
 */
package com.lorvotro.presentation.ui.browser.view

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lorvotro.presentation.common.extension.hasPermission

class WebViewChromeClient(
    private val fragment: WebViewFragment
) : WebChromeClient() {

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        super.onReceivedTitle(webView, title)

        title?.let {
            // post defers the update to the view's UI queue, and binding is re-read there because
            // it is nullable.
            fragment.binding?.hintText?.post { fragment.binding?.hintText?.text = it }
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        filePathCallback?.let {
            // The WebView's callback is kept on the fragment; a null callback leaves any earlier
            // one in place.
            fragment.filePathCallback = filePathCallback
        }
        val activity = fragment.activity
        val photoPicker =
            activity != null && (activity.hasPermission(READ_EXTERNAL_STORAGE) || activity.hasPermission(
                READ_MEDIA_IMAGES
            ))
        if (photoPicker) {
            fragment.imageProvider.openGallery(false)

        } else {
            // Without either permission, both are requested under code 2006 and the gallery is not
            // opened. Returning true claims the chooser request in both branches.
            fragment.requestPermissions(
                arrayOf(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES),
                2006
            )

        }
        return true
    }
}

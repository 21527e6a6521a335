/*
 * Drives page-load UI for the web view screen. The view cast from binding2.fifth is shown when a
 * page starts and hidden when it finishes or hits an SSL error. When a page finishes, if the
 * fragment is attached and the view model reports a dark theme, a script adds a style element that
 * recolours the body and links. The WebView background is then set whatever the theme.
 */
package com.lorvotro.presentation.ui.browser.view

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import ui.DeepLinkWebViewClient

class WebViewFragmentClient(
    val fragment: WebViewFragment
) : DeepLinkWebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)

        fragment.binding2?.let { binding ->
            (binding.fifth as View).setGone()

            // Nothing further runs once the fragment is detached. The theme check and WebView
            // calls sit in a try block, so any exception is printed instead of escaping the
            // page-finished callback.
            if (fragment.isAdded) {
                try {
                    if (fragment.viewModel.isDarkTheme()) {
                        (binding.seventh as WebView).loadUrl(
                            "javascript:(function() { " +
                                    "var style = document.createElement('style');" +

                                    "style.innerHTML = '\n" +
                                    "        body {\n" +
                                    "            background-color: #121212;\n" +
                                    "            color: #E0E0E0;\n" +
                                    "        }\n" +
                                    "        a {\n" +
                                    "            color: #BB86FC;\n" +
                                    "        }\n" +
                                    "    ';" +
                                    "document.head.appendChild(style);" +
                                    "})()"
                        )
                    }
                    (binding.seventh as WebView).setBackgroundResource(
                        R.color.iconDarkCircleColor
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        (fragment.binding2?.fifth as View?)?.setVisible()
    }

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Only the fifth view is hidden here; how the load proceeds is left to the super call.
        super.onReceivedSslError(webView, handler, error)
        (fragment.binding2?.fifth as View?)?.setGone()
    }

}

/*
 * Intercepts WebView navigation. An openChat number loads that ad, app links open through an
 * ACTION_VIEW intent, and tel links open the dialer; other links load in the WebView. Both
 * overloads go through handleUrl, which needs the subclass to be a WebViewFragmentClient.
 */
package ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.ui.browser.view.WebViewFragmentClient
import util.isNotNullOrEmpty

/**
 * An extension of WebViewClient that intercepts url's and handle accordingly.
 * Current custom handled url's: <br></br>
 *
 *  * url with the app's own scheme
 *  * tel number
 *
 */
abstract class DeepLinkWebViewClient : WebViewClient() {


    /**
     * Returns true when the URL has been taken away from the WebView, and false to let it load
     * normally.
     */
    fun handleUrl(url: String): Boolean {
        val chatId = if (URLUtil.isValidUrl(url)) Uri.parse(url)
            .getQueryParameter("openChat") else null
        // Only a numeric value opens the chat; any other value gets the usual handling below.
        val id = if (chatId.isNotNullOrEmpty()) chatId!!.toLongOrNull() else null
        if (id != null) {
            (this as WebViewFragmentClient).fragment.viewModel.getAdDetail(id)
            return true
        }

        val fragment = (this as WebViewFragmentClient).fragment
        // A value left on the back stack overrides the fragment's isDeepLinkDisabled nav argument.
        val isDeepLinkDisabled: Boolean? = fragment.getPreviousBackStackValue<Boolean>("isDeepLinkDisabled")
        // && binds before ||. The branch runs when deep links are disabled and the URL lacks the
        // app scheme prefix, or when the URL matches none of the listed prefixes. So with deep
        // links disabled, an https link to the app's own host still lands here.
        if ((isDeepLinkDisabled ?: fragment.navArgs.isDeepLinkDisabled) && !url.startsWith("marketapp") || !url.startsWith("marketapp://") && !url.startsWith("http://marketapp.example") && !url.startsWith("https://marketapp.example") && !url.startsWith("http://marketapp-ir.example") && !url.startsWith("https://marketapp-ir.example") && !url.startsWith("http://www.marketapp-ir.example") && !url.startsWith("https://www.marketapp-ir.example") && !url.startsWith("http://www.marketapp.example") && !url.startsWith("https://www.marketapp.example")
        ) {
            // handle non http schemes, like `tel`, etc
            if (!url.startsWith("tel:")
            ) {
                return false
            }
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            // A detached fragment cannot start an activity; the URL is still reported as handled,
            // so nothing loads.
            if (fragment.isAdded) {
                fragment.startActivity(intent)
            }
            return true
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (fragment.isAdded) {
            fragment.startActivity(intent)
        }
        return true
    }

    final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!handleUrl(url)) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.N)
    final override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        // Such URLs are loaded straight into the view and never reach handleUrl.
        if (url.contains("fromApp=true")) {
            view.loadUrl(url)
            return false
        }

        if (!handleUrl(url)) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        return true
    }
}

/*
 * Opens a link in an external app with an ACTION_VIEW intent. If starting that activity throws, it
 * shows the same URL in a WebViewFragment placed in the activity's fragment container.
 */
package com.lorvotro.presentation.common.navigation

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import ed.IdRes
import i5.replaceFragment
import com.lorvotro.presentation.ui.browser.view.WebViewFragment

object CustomTabFallback : (AppCompatActivity, Uri) -> Unit {

    override fun invoke(fallbackActivity: AppCompatActivity, uri: Uri) {
        val url = uri.toString()

        @Suppress("SwallowedException")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Any Exception thrown here, not only a missing handler, sends the link to the in-app
            // browser.
            fallbackActivity.startActivity(intent)
        } catch (e: Exception) {
            // No app can open the link, so show it in the in-app browser instead
            fallbackActivity.supportFragmentManager.replaceFragment(
                IdRes.fragmentContainer,
                WebViewFragment.newInstance(url),
                true
            )
        }
    }
}

/*
 * Checks how WebViewFragmentArgs.fromBundle fills its nine constructor values. An empty Bundle
 * gives the defaults, with only the seventh flag true. Keys present in the Bundle replace their
 * defaults, and absent ones, such as showUrl here, keep them.
 */
package com.lorvotro.presentation.ui.browser

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lorvotro.presentation.ui.browser.view.WebViewFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentArgsTest {

    @Test
    fun emptyBundleShowsOnlyTheToolbar() {
        assertEquals(
            WebViewFragmentArgs(null, false, false, false, false, false, true, false, false),
            WebViewFragmentArgs.fromBundle(Bundle())
        )
    }

    @Test
    fun givenKeysOverrideTheDefaults() {
        val args = WebViewFragmentArgs.fromBundle(
            bundleOf("url" to "https://x.example/a", "showToolbar" to false, "isAuthRequired" to true)
        )
        assertEquals("https://x.example/a", args.url)
        assertEquals(false, args.showToolbar)
        assertEquals(true, args.isAuthRequired)
        assertEquals(false, args.showUrl)
    }
}

/*
 * A zero-argument action that opens its stored URL in a web view from the fragment, passing
 * postAdDestinationId along with the URL.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.common.extension.openWebView

internal class OpenUrlAction(
    private val fragment: AdDetailsChildFragment,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        fragment.openWebView(fragment.postAdDestinationId, url)
    }
}

package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.R

/**
 * Shows the retry prompt of [fragment] when the network is unavailable.
 */
internal class NoNetworkObserver(
    private val fragment: AdDetailsChildFragment,
) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        with(fragment) {
            // messageRes is passed through unchanged, and retrying goes to NoNetworkRetryAction
            // with this fragment.
            showRetryPrompt(
                R.drawable.img_network_error,
                messageRes,
                LoadAdDetailAction(fragment),
            )
        }
    }
}

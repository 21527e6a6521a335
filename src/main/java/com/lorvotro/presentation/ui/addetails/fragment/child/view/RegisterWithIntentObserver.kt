package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.common.extension.navigateToLogin

/**
 * Stores the pending value and opens the login screen of [fragment] for the given request code.
 */
internal class RegisterWithIntentObserver(
    private val fragment: AdDetailsChildFragment,
) : (Pair<Int, Long>) -> Unit {
    override fun invoke(pair: Pair<Int, Long>) {
        with(fragment) {
            // pair.second is stored before navigating, and pair.first becomes the login request
            // code.
            viewModel.favoriteToggleState.value = pair.second
            navigateToLogin(
                show = true,
                from = screenName,
                requestCode = pair.first,
                postAdDestinationId = postAdDestinationId,
            )
        }
    }
}

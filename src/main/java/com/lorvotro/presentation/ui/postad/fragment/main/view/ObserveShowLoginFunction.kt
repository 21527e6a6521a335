/*
 * Forwards the showLogin flag to navigateToLogin, along with the fragment's screen name,
 * destinationId and the fixed code 2033.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.extension.navigateToLogin

internal class ObserveShowLoginFunction(private val receiver: PostAdFragment) : (Boolean) -> Unit {
    override fun invoke(showLogin: Boolean) {
        receiver.navigateToLogin(showLogin, receiver.getScreenName(), 2033, receiver.destinationId)
    }
}

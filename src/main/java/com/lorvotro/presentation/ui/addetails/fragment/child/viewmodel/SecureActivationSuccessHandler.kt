/*
 * On success, ignores the Boolean result, resets callState to false, dispatches a
 * ProviderFieldEvent and posts a message through errorEvent.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.ProviderFieldEvent
import com.lorvotro.presentation.common.view.MessageData

class SecureActivationSuccessHandler(private val viewModel: AdDetailsChildViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // callState is cleared the same way as in SecureActivationErrorHandler.
        viewModel.callState.value = false
        viewModel.analytics?.dispatch(ProviderFieldEvent(5))
        // 2132018213: string resource id of the message shown
        viewModel.errorEvent.value = MessageData(messageRes = 2132018213)
    }
}

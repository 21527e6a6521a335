/*
 * Shows every result message through the fragment and, after a successful resume resend, drops
 * focus and hides the keyboard.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.hideKeyboard

/**
 * Shows result messages of [fragment] and hides the keyboard after a resume was resent.
 */
internal class MessageDataObserver(
    private val fragment: AdDetailsChildFragment,
) : (com.lorvotro.presentation.common.view.MessageData) -> Unit {
    override fun invoke(message: com.lorvotro.presentation.common.view.MessageData) {
        with(fragment) {
            showResultMessage(
                message,
                -1,
            )
            if (message.messageRes == R.string.alert_operation_result_message_resend_resume_success) {
                view?.run {
                    // If a view inside the layout has focus, that focus is cleared before the
                    // keyboard is hidden; otherwise hideKeyboard runs without that step, and
                    // nothing runs when the fragment has no view.
                    findFocus()?.run {
                        clearFocus()
                        hideKeyboard()
                    } ?: hideKeyboard()
                }
            }
        }
    }
}

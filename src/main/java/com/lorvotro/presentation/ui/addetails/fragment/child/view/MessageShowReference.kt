/*
 * Forwards each message to the fragment's result-message display with a short snackbar duration.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.common.view.MessageData

class MessageShowReference(
    private val receiver: AdDetailsChildFragment
) : (MessageData) -> Unit {

    override fun invoke(p1: MessageData) {
        receiver.showResultMessage(p1, Snackbar.LENGTH_SHORT)
    }
}

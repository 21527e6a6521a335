/*
 * Shows each MessageData it receives through the fragment's showResultMessage, using the long
 * Snackbar duration.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.common.view.MessageData

class ShowMessageObserver(
    private val receiver: SerpFragment
) : (MessageData) -> Unit {
    override fun invoke(p0: MessageData) {
        receiver.showResultMessage(p0, Snackbar.LENGTH_LONG)
    }
}

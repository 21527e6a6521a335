/*
 * Passes each message to the fragment's showResultMessage with Snackbar.LENGTH_SHORT, so every
 * message uses the short duration.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.common.view.MessageData

class ShowMessageHandler(private val fragment: FilterFragment) : ((MessageData) -> Unit) {

    override fun invoke(messageData: MessageData) {
        fragment.showResultMessage(messageData, Snackbar.LENGTH_SHORT)
    }
}

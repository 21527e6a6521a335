/*
 * Shows each MessageData through the fragment's showResultMessage, always with the short Snackbar
 * duration.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.google.android.material.snackbar.Snackbar
import com.lorvotro.presentation.common.view.MessageData

internal class ShowMessageFunction(private val receiver: PostAdFragment) : (MessageData) -> Unit {
    override fun invoke(messageData: MessageData) {
        receiver.showResultMessage(messageData, Snackbar.LENGTH_SHORT)
    }
}

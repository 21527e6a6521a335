/*
 * Sends a back event to the fragment with the message, and does nothing when the message is null.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.view.MessageData

class BackMessageLambda(private val fragment: SerpFragment) : (MessageData) -> Unit {
    override fun invoke(data: MessageData) {
        data.message?.let {
            fragment.sendEvent(BackEvent(it))
        }
    }
}

/*
 * Updates the toolbar subtitle from MessageData, with visibility decided by the view model on
 * every emission.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.view.MessageData

internal class ChatSubtitleObserver(private val receiver: ChatFragment) : (MessageData) -> Unit {
    override fun invoke(messageData: MessageData) {
        receiver.detailBinding!!.toolbarSubtitle.setVisibleOrGone(!receiver.viewModel.isSubtitleHidden())
        // A literal subtitle wins over subtitleRes. If both are null, the text is left unchanged
        // while visibility is still updated.
        messageData.subtitle?.let {
            (receiver.detailBinding!!.toolbarSubtitle as AppCompatTextView).text = it
        } ?: messageData.subtitleRes?.let {
            (receiver.detailBinding!!.toolbarSubtitle as AppCompatTextView).text = receiver.getString(it)
        }
    }
}

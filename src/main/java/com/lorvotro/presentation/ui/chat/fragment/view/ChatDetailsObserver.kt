/*
 * Copies a ChatDetailsObject into the chat header: the title, an image loaded through the
 * fragment, the listing id tagged on the button, and the predefined messages list.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.presentation.R

internal class ChatDetailsObserver(private val receiver: ChatFragment) : (ChatDetailsObject) -> Unit {
    override fun invoke(chatDetails: ChatDetailsObject) {
        // detailBinding is force-unwrapped, so this observer must only run while the detail view
        // exists.
        val title = chatDetails.title
        (receiver.detailBinding!!.subtitleText as AppCompatTextView).text = title
        val image = chatDetails.image
        // An empty image string skips loading, so the image already shown stays in place.
        if (image.isNotEmpty()) {
            receiver.loadImage(image)
        }
        val listingId = chatDetails.listingId
        receiver.detailBinding!!.button.setTag(R.id.buttonTag, listingId)
        // When predefinedMessages is null the adapter keeps its current items.
        chatDetails.predefinedMessages?.let {
            receiver.predefinedMessagesAdapter.setItems(it.toMutableList())
        }
    }
}

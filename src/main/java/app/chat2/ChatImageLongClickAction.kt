package app.chat2

import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A long press on an image message whose upload failed.
 */
class ChatImageLongClickAction(val messageObject: MessageObject) : AdapterItem {
    /** The failed image message, as the chat screen reads it. */
    val message get() = messageObject as MessageObject.ImageMessageObject

    override fun getType(): ActionType = ActionType.CHAT_IMAGE_LONG_CLICK
}

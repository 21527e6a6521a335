package app.chat2

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a chat image; url is the image to open full screen.
 */
class ChatImageClickAction(val url: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_IMAGE_CLICK
}

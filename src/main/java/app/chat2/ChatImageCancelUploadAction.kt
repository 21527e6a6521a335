package app.chat2

import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * The cancel button of an image message still uploading.
 */
class ChatImageCancelUploadAction(val message: MessageObject.ImageMessageObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHAT_IMAGE_CANCEL_UPLOAD
}

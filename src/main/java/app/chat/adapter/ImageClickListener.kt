package app.chat.adapter

import android.view.View
import app.chat2.ChatImageCancelUploadAction
import app.chat2.ChatImageClickAction
import com.lorvotro.domain.entity.chat.MessageObject

/**
 * One class serves both the image tap and the cancel button; kind decides which action goes to the
 * holder's clickSubject.
 */
class ImageClickListener(
        private val holder: MessageViewHolder,
        private val message: MessageObject.ImageMessageObject,
        private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind 0 emits a click on the image, any other kind emits the cancel action
        when (kind) {
            // A click carries only the URL, while cancel carries the whole message.
            0 -> holder.clickSubject.onNext(ChatImageClickAction(message.url))
            else -> holder.clickSubject.onNext(ChatImageCancelUploadAction(message))
        }
    }
}

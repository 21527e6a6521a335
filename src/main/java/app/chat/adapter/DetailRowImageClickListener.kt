package app.chat.adapter

import android.view.View
import app.action.ChatLocationAction
import app.chat2.ChatImageClickAction
import com.lorvotro.domain.entity.chat.MessageObject

/**
 * A tap on a detail row's picture: kind 0 sends the location message's action, any other kind
 * opens the image message's url. A message of the other type throws ClassCastException.
 */
class DetailRowImageClickListener(
    private val kind: Int,
    private val holder: DetailRowViewHolder,
    private val message: MessageObject
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.clickSubject.onNext(ChatLocationAction(message as MessageObject.LocationMessageObject))
            else -> holder.clickSubject.onNext(ChatImageClickAction((message as MessageObject.ImageMessageObject).url))
        }
    }
}

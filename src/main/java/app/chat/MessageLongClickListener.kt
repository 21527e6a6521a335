package app.chat

import android.view.View
import app.action.CopyAction
import app.chat.adapter.DetailRowViewHolder
import app.chat.adapter.MessageViewHolder
import app.chat2.ChatImageLongClickAction
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.XmppLogObject

/**
 * Turns a long press into an action sent through a view holder's clickSubject, and kind decides
 * how target and item are cast. Kinds 0 and 2 and any other value send a CopyAction of some text.
 * Kind 1 sends a ChatImageLongClickAction, but only for an image message whose upload failed. A
 * cast that does not match the kind throws ClassCastException.
 */
class MessageLongClickListener constructor(
    private val kind: Int,
    private val target: Any,
    private val item: Any
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Kinds 0 and 2 and every other value fall through to return true and consume the press.
        // Kind 1 returns its own result.
        when (kind) {
            0 -> {
                (target as ViewHolderBase)
                    .clickSubject
                    .onNext(
                        CopyAction(
                            text = (item as XmppLogObject).text.toString()
                        )
                    )
            }
            1 -> {
                // Here the message comes first and the view holder second
                return ((target as MessageObject.ImageMessageObject).uploadState == UploadState.ERROR)
                    .let {
                        // Returning false when the upload did not fail leaves the press
                        // unconsumed, so the view's default long-press handling runs.
                        if (it) {
                            (item as MessageViewHolder)
                                .clickSubject
                                .onNext(
                                    ChatImageLongClickAction(
                                        messageObject = target
                                    )
                                )
                        }
                        it
                    }
            }
            // Kind 2 copies text through a MessageViewHolder; every other unlisted kind uses
            // DetailRowViewHolder with the same item type.
            2 -> {
                (target as MessageViewHolder)
                    .clickSubject
                    .onNext(
                        CopyAction(
                            text = (item as MessageObject.TextMessageObject).text
                        )
                    )
            }
            else -> {
                (target as DetailRowViewHolder)
                    .clickSubject
                    .onNext(
                        CopyAction(
                            text = (item as MessageObject.TextMessageObject).text
                        )
                    )
            }
        }
        return true
    }
}

/*
 * Binds a chat message row. The init block resolves nine required child views of a
 * ConstraintLayout root, in a fixed order, and stops at the first one that is missing with a
 * NullPointerException naming its ID. It then packs them into a DetailCardBinding. bindMessage
 * later writes the formatted time of day and a status icon into the binding's subtitle text view,
 * and the companion's statusIcon maps a message status to a drawable.
 */
package app.chat.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.binding.DetailCardBinding
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.formatTimeOfDay

class MessageViewHolder(view: View) : ViewHolderBase(view) {

    val binding: DetailCardBinding

    /**
     * Each lookup throws before the next one runs, so only the first missing ID is ever reported.
     */
    init {
        val avatar: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.avatar)
        if (avatar == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.avatar)}")
        }
        val avatar1: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.avatar1)
        if (avatar1 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.avatar1)}")
        }
        val bubbleContainer: LinearLayout? = ViewBindings.findChildViewById(view, R.id.bubble_container)
        if (bubbleContainer == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bubble_container)}")
        }
        val chatImage: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.chat_image_view)
        if (chatImage == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.chat_image_view)}")
        }
        val closeBtn: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.close_btn)
        if (closeBtn == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.close_btn)}")
        }
        val imageProgress: ProgressBar? = ViewBindings.findChildViewById(view, R.id.image_progress)
        if (imageProgress == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image_progress)}")
        }
        val messageBody: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.message_body)
        if (messageBody == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.message_body)}")
        }
        // The view with ID text1 is the one held as detailsText.
        val detailsText: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.text1)
        if (detailsText == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text1)}")
        }
        val title: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.title)
        if (title == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        }
        // Arguments are positional, and several share a type, so swapping two image views or two
        // text views would still compile but wire the wrong view.
        binding = DetailCardBinding(
                view as ConstraintLayout,
                avatar,
                avatar1,
                bubbleContainer,
                chatImage,
                closeBtn,
                imageProgress,
                messageBody,
                detailsText,
                title
        )
    }

    override fun getLayoutId() = R.layout.recycler_chat_message_me

    companion object {

        /**
         * Lets Java callers reach this as a static method on MessageViewHolder without going
         * through Companion.
         */
        @JvmStatic
        fun statusIcon(message: MessageObject): Int {
            val status = message.status
            return when (status) {
                MessageStatus.Delivered -> R.drawable.ic_msg_delivered
                MessageStatus.Failed -> R.drawable.ic_msg_failed
                MessageStatus.Seen -> R.drawable.ic_msg_seen
                else -> R.drawable.ic_msg_sent
            }
        }
    }

    /**
     * Updates only the time text and its icon; the other views in the binding are left unchanged.
     */
    fun bindMessage(message: MessageObject) {
        val textView = binding.subtitleText as AppCompatTextView
        val time = message.time
        textView.text = formatTimeOfDay(itemView.context, time)
        // The icon goes on the left of the time, and the three zeros clear the top, right and
        // bottom drawables; a Seen message, for example, shows ic_msg_seen beside its time.
        textView
                .setCompoundDrawablesWithIntrinsicBounds(statusIcon(message), 0, 0, 0)
    }
}

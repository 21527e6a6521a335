/*
 * Turns a chat's list of domain objects into RecyclerView rows, using each row's layout resource
 * id as its view type. onCreateViewHolder inflates that id and picks the holder class.
 * onBindViewHolder switches on the same id, casts the holder back to that class and fills it.
 * Message rows switch between a text bubble and an image area by setting the visibility of views
 * reached through the private extension properties, which cast generic binding slots to concrete
 * widgets. Binding near the end of the list can emit a load-more request, and ITEM_CALLBACK gives
 * DiffUtil its identity and content checks.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import app.binding.DetailCardBinding
import app.binding.EventFormBinding
import app.chat.MessageLongClickListener
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.ChatDranoLinHintObject
import com.lorvotro.domain.entity.chat.ChatSupportHintObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ChatBaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.formatTimeOfDay
import com.lorvotro.presentation.common.extension.getRelativeDateString
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.extension.visibleOrGone
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState

// The message row's views, by the DetailCardBinding slots MessageViewHolder fills.
private val DetailCardBinding.messageImage get() = footerView as AppCompatImageView
/**
 * Each getter casts on every access, so a layout whose slot holds a different widget type fails
 * with ClassCastException when the row is bound, not when it is inflated.
 */
private val DetailCardBinding.messageImageForeground get() = iconView as AppCompatImageView
private val DetailCardBinding.myMessageImageTimeTextView get() = detailsText as AppCompatTextView
private val DetailCardBinding.contentLayout get() = contentView as LinearLayout
private val DetailCardBinding.messageImageProgress get() = listView as ProgressBar
private val DetailCardBinding.cancelUploadImage get() = divider as AppCompatImageView
private val DetailCardBinding.chatImageErrorIcon get() = imageView as AppCompatImageView

// The detail row's views, by the EventFormBinding slots DetailRowViewHolder fills.
private val EventFormBinding.messageImage get() = autoMetadata as AppCompatImageView
private val EventFormBinding.messageImageTimeTextView get() = extraView as AppCompatTextView
private val EventFormBinding.contentLayout get() = detailView as LinearLayout

/**
 * onHolderCreated receives every new holder right after it is built and before RecyclerView binds
 * it.
 */
class ChatMessageAdapter(val onHolderCreated: (ViewHolderBase) -> Unit) :
    ChatBaseRecyclerAdapter(0) {

    /** Whether the chat's logs are on (the chat-logs toggle); the rows are bound again on a change. */
    private var logsEnabled = false

    /**
     * Only a real change triggers notifyDataSetChanged, so repeated calls with the same value
     * cause no rebind.
     */
    fun setLogsEnabled(enabled: Boolean) {
        if (logsEnabled != enabled) {
            logsEnabled = enabled
            notifyDataSetChanged()
        }
    }

    /**
     * viewType is itself a layout id and is inflated directly. Date and system rows share
     * LayoutTextHolder. Any unlisted id gets a PlaceholderViewHolder, which no bind branch
     * handles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val vh = when (viewType) {
            R.layout.recycler_chat_message_me, R.layout.recycler_chat_message_opponent -> MessageViewHolder(view)
            R.layout.adapter_detail_row -> DetailRowViewHolder(view)
            R.layout.recycler_chat_message_date -> LayoutTextHolder(view)
            R.layout.recycler_chat_message_system -> LayoutTextHolder(view)
            R.layout.recycler_chat_hint_secure_purchase -> FrameTextViewHolder(view)
            R.layout.recycler_chat_hint_support -> TextViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        onHolderCreated(vh)
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val vh = holder
        // A load-more request needs a config, state NOT_LOAD and loading not finished. For
        // example, with 20 items, binding positions 15 to 19 emits LOAD, while a list of fewer
        // than 5 items never emits. This method does not change loadMoreState, so each qualifying
        // bind emits again while the state stays NOT_LOAD.
        if (config != null) {
            if (loadMoreState == LoadMoreState.NOT_LOAD && !loadFinished) {
                if (items.size >= 5 && position >= items.size - 5) {
                    loadMoreSubject.onNext(LoadMoreState.LOAD)
                }
            }
        }
        // Uses the same view type that built the holder, so each branch's cast matches the class
        // picked in onCreateViewHolder.
        when (getItemViewType(position)) {
            R.layout.recycler_chat_message_me, R.layout.recycler_chat_message_opponent -> {
                (vh as MessageViewHolder)
                // getMessageAt gives null for non-message items. In that case the recycled views
                // keep whatever an earlier bind left in them.
                val item = getMessageAt(position)
                vh.binding.apply {
                    if (item != null) {
                        when (item) {
                            is MessageObject.TextMessageObject -> {
                                // Recycled holders may carry a previous image row's state. This
                                // branch therefore sets the visibility of every image, progress
                                // and cancel view explicitly before showing the text bubble.
                                messageImage.gone()
                                messageImageForeground.gone()
                                myMessageImageTimeTextView.gone()

                                contentLayout.visible()
                                messageImageProgress.gone()
                                chatImageErrorIcon.gone()
                                cancelUploadImage.gone()

                                (titleText as AppCompatTextView).text = item.text

                                val time = item.time

                                (subtitleText as AppCompatTextView).apply {
                                    // The time is shown as a time of day. statusIcon(item) is
                                    // drawn at the start of the subtitle, and the zeros leave the
                                    // other three sides without a drawable.
                                    text = formatTimeOfDay(vh.itemView.context, time)
                                    setCompoundDrawablesWithIntrinsicBounds(MessageViewHolder.statusIcon(item), 0, 0, 0)
                                }

                                contentLayout.setOnLongClickListener(
                                    MessageLongClickListener(2, vh, item)
                                )
                            }
                            is MessageObject.ImageMessageObject -> {
                                messageImage.visible()
                                messageImageForeground.visible()
                                myMessageImageTimeTextView.visible()

                                contentLayout.gone()

                                messageImage.loadImageWithOptions(item.url, 20)
                                // The foreground drawable's level follows uploadState.value, so
                                // every upload state change redraws it.
                                messageImageForeground.setImageLevel(item.uploadState.value)
                                // ERROR shows only the error icon. QUEUED shows both the progress
                                // bar and the cancel button. Any other state hides all three.
                                chatImageErrorIcon.visibleOrGone(item.uploadState == UploadState.ERROR)
                                messageImageProgress.visibleOrGone(item.uploadState == UploadState.QUEUED)
                                cancelUploadImage.visibleOrGone(item.uploadState == UploadState.QUEUED)

                                // The same listener class serves the image tap and the cancel tap;
                                // only the last argument (0 or 1) tells the two apart.
                                messageImage.setOnClickListener(ImageClickListener(vh, item, 0))
                                messageImage.setOnLongClickListener(
                                    MessageLongClickListener(1, item, vh)
                                )
                                cancelUploadImage.setOnClickListener(
                                    ImageClickListener(vh, item, 1)
                                )
                                vh.bindMessage(item)
                            }

                            is MessageObject.LocationMessageObject -> {
                                // Location rows reuse the image area for a map preview. The upload
                                // foreground, progress, error and cancel views are hidden because
                                // these rows have no upload state.
                                messageImage.visible()
                                myMessageImageTimeTextView.visible()

                                contentLayout.gone()
                                messageImageProgress.gone()
                                cancelUploadImage.gone()
                                messageImageForeground.gone()
                                chatImageErrorIcon.gone()

                                // The preview address is a fixed constant that does not depend on
                                // the item.
                                messageImage.loadImageWithOptions(
                                    "https://www.classifieds.example/api/web/chat/download/0000000/map-preview.jpeg",
                                    20
                                )

                                messageImage.setOnClickListener(
                                    ActionClickListener(29, vh, item)
                                )
                                vh.bindMessage(item)
                            }
                        }
                    }
                }
            }
            // This branch handles the same three message kinds, but fills EventFormBinding slots.
            // For text the time goes into footerView; for image and location it goes into
            // messageImageTimeTextView.
            R.layout.adapter_detail_row -> {
                (vh as DetailRowViewHolder)
                val item = getMessageAt(position)
                vh.binding.apply {
                    if (item != null) {
                        when (item) {
                            is MessageObject.TextMessageObject -> {
                                messageImage.gone()
                                messageImageTimeTextView.gone()
                                contentLayout.visible()

                                (contentView as AppCompatTextView).text = item.text
                                (footerView as AppCompatTextView).text = formatTimeOfDay(vh.itemView.context, item.time)
                                contentLayout.setOnLongClickListener(
                                    MessageLongClickListener(3, vh, item)
                                )
                            }
                            is MessageObject.ImageMessageObject -> {
                                messageImage.visible()
                                messageImageTimeTextView.visible()
                                contentLayout.gone()

                                messageImage.loadImageWithOptions(item.url, 20)
                                // The detail row uses DetailRowImageClickListener with 1 for
                                // images and 0 for locations.
                                messageImage.setOnClickListener(
                                    DetailRowImageClickListener(1, vh, item)
                                )
                                messageImageTimeTextView.text = formatTimeOfDay(vh.itemView.context, item.time)
                            }

                            is MessageObject.LocationMessageObject -> {
                                messageImage.visible()
                                messageImageTimeTextView.visible()
                                contentLayout.gone()

                                messageImage.loadImageWithOptions(
                                    "https://www.classifieds.example/api/web/chat/download/0000000/map-preview.jpeg",
                                    20
                                )
                                messageImage.setOnClickListener(
                                    DetailRowImageClickListener(0, vh, item)
                                )
                                messageImageTimeTextView.text = formatTimeOfDay(vh.itemView.context, item.time)
                            }
                        }
                    }
                }
            }
            // A date header reads the time of the message object at its position and shows it as a
            // relative date.
            R.layout.recycler_chat_message_date -> {
                (vh as LayoutTextHolder)
                val item = getMessageAt(position)
                item?.let {
                    vh.binding.label.text = getRelativeDateString(vh.itemView.context, it.time)
                }
            }
            // A system row shows the message's own text; the item and the let parameter are the
            // same object.
            R.layout.recycler_chat_message_system -> {
                (vh as LayoutTextHolder)
                val item = getMessageAt(position)
                item?.let {
                    vh.binding.label.text = item.text
                }
            }
            R.layout.recycler_chat_hint_secure_purchase -> {
                (vh as FrameTextViewHolder)
                // The text is a fixed string resource. The item is only checked for its type, and
                // any other type leaves the previous text in place.
                val item = items[position] as? ChatDranoLinHintObject
                if (item != null) {
                    vh.binding.textView.text = vh.itemView.context.getString(R.string.chat_secure_purchase_hint)
                }
            }
            R.layout.recycler_chat_hint_support -> {
                (vh as TextViewHolder)
                val item = items[position] as? ChatSupportHintObject
                // A missing hint or a null message yields an empty string, which clears text left
                // by a recycled row.
                vh.binding.firstLabel.text = item?.message.orEmpty()
            }
        }
    }

    /**
     * Returns the item only when it is a MessageObject, otherwise null. The position is not
     * range-checked here.
     */
    fun getMessageAt(position: Int): MessageObject? = when (val obj = items[position]) {
        is MessageObject -> obj
        else -> null
    }

    companion object {
        /**
         * areItemsTheSame uses reference identity, so a rebuilt object with equal fields counts as
         * a removal plus an insertion. DiffUtil only asks areContentsTheSame for pairs that pass
         * that check.
         */
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<DomainObject>() {

            override fun areItemsTheSame(oldItem: DomainObject, newItem: DomainObject): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: DomainObject, newItem: DomainObject): Boolean =
                when {
                    // Two secure-purchase hints always count as equal content, since the bound
                    // text comes from a resource and not from the hint.
                    oldItem is ChatDranoLinHintObject && newItem is ChatDranoLinHintObject -> true
                    oldItem is ChatSupportHintObject && newItem is ChatSupportHintObject ->
                        oldItem.message == newItem.message

                    // Text messages match on text and time, image messages on url and time, and
                    // location messages on time alone. Every other pair, including mixed types,
                    // falls back to equals.
                    oldItem is MessageObject.TextMessageObject && newItem is MessageObject.TextMessageObject ->
                        oldItem.text == newItem.text &&
                                oldItem.time == newItem.time
                    oldItem is MessageObject.ImageMessageObject && newItem is MessageObject.ImageMessageObject ->
                        oldItem.url == newItem.url &&
                                oldItem.time == newItem.time
                    oldItem is MessageObject.LocationMessageObject && newItem is MessageObject.LocationMessageObject ->
                        oldItem.time == newItem.time
                    else -> oldItem == newItem
                }
        }
    }

}

/*
 * Turns each chat UI action into one effect on the owning ChatFragment: copying text, sending a
 * predefined message through its view model, opening confirmation dialogs, swapping in a child
 * fragment, navigating, or opening an external map. As a function object, it fits wherever a
 * (BaseAction) -> Unit callback is expected. It holds only the fragment and reads its view model,
 * analytics, activity and context at the moment each action arrives. Action types the when does
 * not match cause no effect.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import app.action.ChatLocationAction
import app.action.CopyAction
import chatevents.ChatPredefinedMessageSend
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.openExternalUrl
import com.lorvotro.presentation.ui.ads.fragment.adapter.BackAction
import app.chat2.ChatArchiveAction
import app.chat2.ChatBlockAction
import app.chat2.ChatImageClickAction
import app.chat2.ChatImageLongClickAction
import app.chat2.ChatUnBlockAction
import app.chat2.PredefinedMessageAction

internal class ChatActionObserver(private val receiver: ChatFragment) : (BaseAction) -> Unit {
    override fun invoke(action: BaseAction) {
        when (action) {
            is CopyAction -> {
                val message = action.text
                // The clipboard service is treated as nullable, so if it is unavailable the safe
                // call below skips the copy instead of throwing.
                val clipboard: ClipboardManager? =
                    receiver.requireHostContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("chat message", message)
                clipboard?.setPrimaryClip(clip)
            }
            is PredefinedMessageAction -> {
                val message = action.data.text
                receiver.viewModel.sendMessage(message)
                // Analytics is optional, so the event is only sent when the fragment has an
                // analytics instance.
                receiver.analytics?.dispatch(ChatPredefinedMessageSend(10))
            }
            is ChatArchiveAction -> {
                // Nothing is archived here; the dialog only takes ConfirmChatArchiveAction as its
                // listener.
                receiver.showConfirmDialog(
                    title = R.string.room_appoint_blocking,
                    description = R.string.are_you_sure_you_wanna,
                    positiveText = R.string.yes,
                    cancelListener = ConfirmChatArchiveAction(receiver)
                )
            }
            is ChatBlockAction -> {
                // The room id reaches ChatBlockFragment through its arguments under the "object"
                // key, so whatever reads it must use the same key.
                val bundle = Bundle().apply {
                    putString("object", action.roomId)
                }
                receiver.replaceChildFragment(ChatBlockFragment().apply { arguments = bundle }, true)
            }
            is ChatUnBlockAction -> {
                receiver.showConfirmDialog(
                    title = R.string.room_appoint_unblock,
                    description = R.string.are_you_sure_you_wanna_unBlock,
                    positiveText = R.string.yes,
                    cancelListener = ConfirmChatUnblockAction(receiver)
                )
            }
            is BackAction -> receiver.activity?.onBackPressed()
            is ChatImageClickAction -> {
                val directions = ActionChatFragmentToChatImageFragment(url = action.url)
                receiver.navigateIfCurrent(directions, receiver.navId)
            }
            is ChatImageLongClickAction -> {
                val key = action.message.key
                val id = action.message.id
                val fragment = ChatMessageDialogFragment().apply {
                    arguments = Bundle().apply {
                        // A null key adds no "KEY" entry at all rather than a default, so the
                        // dialog can tell a missing key apart.
                        if (key != null) {
                            putLong("KEY", key)
                        }
                        putString("MESSAGE_ID", id)
                    }
                }
                // A detached fragment has no activity, and then the dialog is never shown.
                receiver.activity?.let {
                    // A weak reference does not stop the fragment from being garbage collected
                    // while the dialog still exists.
                    fragment.fragmentRef = WeakReference(receiver)
                    fragment.show(it.supportFragmentManager, "ChatImageUploadDialog")
                }
            }
            is ChatLocationAction -> {
                // With lat 52.5 and lng 13.4 the URI becomes "geo:52.5,13.4?q=52.5,13.4", and the
                // coordinates also serve as the query.
                val lat = action.message.lat
                val lng = action.message.lng
                receiver.context?.let { context ->
                    openExternalUrl(context, "geo:$lat,$lng?q=$lat,$lng")
                }
            }
        }
    }
}

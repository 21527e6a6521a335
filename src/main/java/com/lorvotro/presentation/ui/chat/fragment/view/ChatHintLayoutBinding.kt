package com.lorvotro.presentation.ui.chat.fragment.view

import android.view.View
import app.binding.ChatFragmentBinding
import com.lorvotro.presentation.R

/**
 * The chat's hint holder (layout chat_hint_layout, included as chatHintLayout): the holder itself
 * and the rating layout inside it, which the rate handlers show and hide.
 */
class ChatHintLayoutBinding(
    val holder: View,
    val chatRatingLayout: View
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ChatHintLayoutBinding {
            val rating = view.findViewById<View>(R.id.chatRatingLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chatRatingLayout))
            return ChatHintLayoutBinding(view, rating)
        }
    }
}

internal val ChatFragmentBinding?.chatHintLayout: ChatHintLayoutBinding
    get() = ChatHintLayoutBinding.bind(
        this!!.root.findViewById<View>(R.id.chatHintLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.chatHintLayout))
    )

package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.R

object SerpFragmentDirections {

    /** Opens the conversation in the chat room; ChatFragmentArgs reads "chatObject". */
    fun navigateSerpFragmentToChatRoomFragment(chatObject: ChatObject): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.navigateSerpFragmentToChatRoomFragment

        override val arguments: Bundle get() = Bundle().apply { putSerializable("chatObject", chatObject) }
    }
}

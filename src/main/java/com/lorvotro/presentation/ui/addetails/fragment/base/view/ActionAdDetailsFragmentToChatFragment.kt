package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.R

/** Opens the conversation about the listing; ChatFragmentArgs reads "chatObject". */
data class ActionAdDetailsFragmentToChatFragment(val chatObject: ChatObject) : NavDirections {
    override val actionId: Int get() = R.id.action_adDetailsFragment_to_chatFragment

    override val arguments: Bundle get() = Bundle().apply { putSerializable("chatObject", chatObject) }
}

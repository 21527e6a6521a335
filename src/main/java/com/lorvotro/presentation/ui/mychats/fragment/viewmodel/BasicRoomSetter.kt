/*
 * Callback that writes each chat object it receives into the held view model's basicRoom,
 * replacing whatever value was there before.
 */
package com.lorvotro.presentation.ui.mychats.fragment.viewmodel

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModel

class BasicRoomSetter(private val viewModel: MyChatsViewModel) : (ChatObject) -> Unit {
    override fun invoke(value: ChatObject) {
        viewModel.basicRoom.value = value
    }
}

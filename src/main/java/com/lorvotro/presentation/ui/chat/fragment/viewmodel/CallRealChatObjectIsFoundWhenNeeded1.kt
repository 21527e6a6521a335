package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.ChatObject

internal class CallRealChatObjectIsFoundWhenNeeded1(private val model: ChatViewModel) : Function1<ChatObject, Unit> {
    override fun invoke(chatObject: ChatObject) {
        model.handleChatObject(chatObject)
    }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.ChatObject

internal class CallRealChatObjectIsFoundWhenNeeded2(private val model: ChatViewModel, private val chatObject: ChatObject) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Initialize chat.
        model.handleChatObject(chatObject)
    }
}

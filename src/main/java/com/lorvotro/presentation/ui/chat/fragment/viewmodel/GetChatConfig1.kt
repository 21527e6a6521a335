package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal class GetChatConfig1(private val model: ChatViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        model.isChatEnabledLiveData.value = it
    }
}

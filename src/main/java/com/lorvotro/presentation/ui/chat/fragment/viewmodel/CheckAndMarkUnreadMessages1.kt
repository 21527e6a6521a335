package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.MessageObject

internal class CheckAndMarkUnreadMessages1(private val model: ChatViewModel, private val message: MessageObject, private val roomId: String) : Function1<Int, Unit> {
    override fun invoke(unreadCount: Int) {
        if (unreadCount > 0) {
            model.markMessageAsRead(message)
        }
        model.subscribe(
            model.resetChatUnreadUseCase.execute(roomId)
                .toCompletable()
        )
    }
}

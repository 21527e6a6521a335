/*
 * Runs on each emitted chat: it starts receiving incoming messages, subscribes to connectivity
 * changes unless e3.f returns true for the current chat's blocked flag, loads history for the
 * emitted chat, then sends any initial message.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.microsoft.clarity.d7.e3
import com.lorvotro.domain.entity.chat.ChatObject
import timber.log.Timber

internal class ChatViewModelObserveChatObject1(private val viewModel: ChatViewModel) :
    Function1<ChatObject, Unit> {
    override fun invoke(chatObject: ChatObject) {
        viewModel.receiveIncomingMessages()
        // Takes the lock on the view model, so the blocked check and the subscription run together
        // with respect to other code that locks the same object.
        synchronized(viewModel) {
            if (!e3.f(viewModel.chatObjectLiveData.value?.isBlocked()))
                viewModel.addDisposable(
                    viewModel.monitorConnectionUseCase(Unit).subscribe({ hasNetwork ->
                        viewModel.handleConnectionStatus(hasNetwork)
                    }, {
                        Timber.e("Could not monitor network connectivity")
                    })
                )
        }
        viewModel.loadHistory(chatObject)
        // The initial message is read from chatObjectLiveData's current value, not from the
        // emitted chatObject.
        viewModel.chatObjectLiveData.value?.initialMessage?.let {
            viewModel.sendInitialMessage(it)
        }
    }
}

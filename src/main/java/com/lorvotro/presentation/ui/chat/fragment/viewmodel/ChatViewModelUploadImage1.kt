/*
 * On subscription it raises the loading flag and sets hasPendingNps. The Disposable it receives is
 * not used.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import io.reactivex.disposables.Disposable as b

internal class ChatViewModelUploadImage1(private val viewModel: ChatViewModel) :
    Function1<b, Unit> {
    override fun invoke(it: b) {
        viewModel.isLoading.value = true
        viewModel.hasPendingNps = true
    }
}

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.microsoft.clarity.js.b

/**
 * On subscribe, shows loading and sets hasPendingNps, which gates starting another queued upload.
 */
internal class ChatViewModelUploadImage1(private val viewModel: ChatViewModel) :
    Function1<b, Unit> {
    override fun invoke(it: b) {
        viewModel.isLoading.value = true
        viewModel.hasPendingNps = true
    }
}

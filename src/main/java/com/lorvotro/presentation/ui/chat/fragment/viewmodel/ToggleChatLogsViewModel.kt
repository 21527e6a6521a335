package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject
import app.chat.usecase.ClearChatCacheUseCase

/**
 * Exposes the injected use case as a public property; chatLogsEnabled is what the logs toggle sets.
 */
class ToggleChatLogsViewModel @Inject constructor(
    val toggleChatLogsUseCase: ClearChatCacheUseCase
) : BaseViewModel() {
    val chatLogsEnabled = MutableLiveData<Boolean>()
}

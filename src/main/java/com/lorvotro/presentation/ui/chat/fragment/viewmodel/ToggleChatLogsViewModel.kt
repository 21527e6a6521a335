package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject
import app.chat.usecase.ClearChatCacheUseCase

/**
 * Exposes the injected use case as a public property and adds no behavior.
 */
class ToggleChatLogsViewModel @Inject constructor(
    val toggleChatLogsUseCase: ClearChatCacheUseCase
) : BaseViewModel()

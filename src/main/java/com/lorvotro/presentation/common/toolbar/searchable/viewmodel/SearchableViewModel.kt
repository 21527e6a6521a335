package com.lorvotro.presentation.common.toolbar.searchable.viewmodel

import app.usecase6.CountUseCase
import app.usecase6.SaveChatNotifCountUseCase
import app.usecase6.SingleRepositoryUseCase
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject

/**
 * The searchable toolbar's view model, which the graph binds for every screen with that toolbar.
 * Its callers only build it and fetch it from their factory; they call nothing on it.
 */
class SearchableViewModel @Inject constructor(
    private val userCountUseCase: CountUseCase,
    private val unreadCountUseCase: GetUnreadCountUseCase,
    private val saveChatNotifCountUseCase: SaveChatNotifCountUseCase,
    private val singleRepositoryUseCase: SingleRepositoryUseCase
) : BaseViewModel()

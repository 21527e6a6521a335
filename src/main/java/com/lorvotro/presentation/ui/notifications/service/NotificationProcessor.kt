package com.lorvotro.presentation.ui.notifications.service

import com.lorvotro.domain.usecases.notifications.GetRoomUseCase
import com.lorvotro.domain.usecases.notifications.SaveNotificationUseCase

/**
 * Keeps what a received notification needs: the use case that stores it, the one that finds its
 * chat room, and the handler that shows it. The messaging service reaches it through
 * MessagingHolder.
 */
class NotificationProcessor(
    val saveNotificationUseCase: SaveNotificationUseCase,
    val getRoomUseCase: GetRoomUseCase,
    val notificationHandler: NotificationHandler
)

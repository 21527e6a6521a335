/*
 * Maps an unread message to a chat notification. It puts a notification built from the message
 * preview and room id at the front of the shared store. It then runs the chat notifications use
 * case.
 */
package com.lorvotro.mobile

import extensions.executeAsSingle
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import com.lorvotro.presentation.ui.notifications.service.NotificationStore

import io.reactivex.SingleSource

internal class UnreadMessageToNotification(
    private var service: ActiveService,
) : (MessageObject) -> SingleSource<out Boolean> {
    override fun invoke(it: MessageObject): SingleSource<out Boolean> {
        NotificationStore.notificationList.add(
            0, ChatNotificationObject(
                it.preview, service.getString(R.string.app_name), readyRoomId = it.roomId
            )
        )
        // Errors are turned into false, so a failure here does not end the upstream stream.
        return service.getChatNotificationsUseCase.executeAsSingle<Boolean>()
            .onErrorReturnItem(false)
    }
}

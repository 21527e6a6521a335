package com.lorvotro.presentation.ui.notifications.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The push service: injected in onCreate with its notification handler and analytics. The
 * companion keeps the pending chat notifications, in NotificationStore, for the notification
 * built from them.
 */
class NotificationsService : FirebaseMessagingService() {

    @Inject
    lateinit var serviceHandler: MessagingHolder

    @Inject
    lateinit var analytics: EventDispatcher

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    companion object {

        @JvmStatic
        fun onChatNotificationReceived(notification: ChatNotificationObject) {
            NotificationStore.notificationList.add(notification)
        }

        @JvmStatic
        fun getNewChatMessageCount(): Int = NotificationStore.notificationList.size

        @JvmStatic
        fun getLatestChat(): ChatNotificationObject? = NotificationStore.notificationList.lastOrNull()

        /**
         * The number of rooms the pending messages come from: one room opens that room, more
         * open the list.
         */
        @JvmStatic
        fun getNumberOfMessages(): Int = NotificationStore.notificationList.map { it.roomId }.distinct().size

        @JvmStatic
        fun getLatestChatListMessages(): ArrayList<ChatNotificationObject> = NotificationStore.notificationList
    }
}

package com.lorvotro.presentation.ui.notifications.service

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import com.lorvotro.domain.entity.notifications.NotificationDataObject
import com.lorvotro.presentation.ui.notifications.worker.MyFirebaseInstanceIdWorker
import dagger.android.AndroidInjection
import javax.inject.Inject
import notification.NotificationEvent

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

    /**
     * A server notification ("jsonButton") is stored and shown with its buttons; a chat message
     * joins the pending chat messages, which are shown as one summary. Other payloads are ignored.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val processor = serviceHandler.myMessagingService
        when {
            data["jsonButton"] != null -> NotificationDataObject.from(data["jsonButton"])?.let {
                processor.saveNotificationUseCase.execute(it.toNotificationObject()).subscribe({}, Throwable::printStackTrace)
                analytics.dispatch(NotificationEvent(it.type))
                processor.notificationHandler.showNotificationWithActions(this, it)
            }
            // All three keys are required for a chat notification.
            data.containsKey("additional") && data.containsKey("last-message-body")
                    && data.containsKey("last-message-sender") -> ChatNotificationObject.from(data)?.let {
                if (!it.body.isNullOrEmpty()) {
                    onChatNotificationReceived(it)
                    // 8 is the chat notification type
                    analytics.dispatch(NotificationEvent(8))
                    processor.notificationHandler.showChatSummary(this)
                }
            }
        }
    }

    /**
     * The token worker reads the new token and sends it to the server for a signed-in user.
     */
    override fun onNewToken(token: String) {
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<MyFirebaseInstanceIdWorker>().build())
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

/*
 * Turns push payloads, passed as JSON in the "object" intent extra, into system notifications,
 * handled as background work through JobIntentService. Work is queued through enqueue, then
 * onHandleWork decodes the JSON into a string map, and handleMessageData takes the first matching
 * payload kind. Uninstall-tracking pushes are dropped, Localytics pushes go to Localytics,
 * "jsonButton" pushes become saved notifications with buttons and optional images, and chat pushes
 * are merged into one summary notification. The injected use cases are only usable after onCreate
 * has run AppInjector, and every notification is posted through showNotification, which registers
 * the channel first.
 */
package com.lorvotro.presentation.ui.notifications.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.localytics.android.Localytics
import com.lorvotro.core.common.analytics.AnalyticsEvent
import com.lorvotro.core.common.analytics.AnalyticsLogger
import com.lorvotro.core.extensions.isValid
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import com.lorvotro.domain.entity.notifications.NotificationDataObject
import com.lorvotro.domain.usecase.notifications.SaveNotificationUseCase
import com.lorvotro.domain.usecase.notifications.UpdateUnreadChatNotificationsUseCase
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.di.inject.AppInjector
import com.lorvotro.presentation.ui.notificationnavigator.NavigatorActivity
import com.lorvotro.presentation.ui.notifications.analytics.NotificationReceivedEvent
import com.lorvotro.presentation.ui.notifications.analytics.NotificationShownEvent
import com.lorvotro.presentation.ui.notifications.target.NotificationIconTarget
import com.lorvotro.presentation.ui.notifications.target.NotificationImageTarget
import javax.inject.Inject
import kotlin.random.Random
import n0.b.g0.b

class MyFirebaseMessagingService : JobIntentService() {

    /**
     * These lateinit fields are filled by AppInjector.inject in onCreate; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var saveNotification: SaveNotificationUseCase
    @Inject
    lateinit var analytics: AnalyticsLogger<AnalyticsEvent>
    @Inject
    lateinit var updateUnreadChatNotifications: UpdateUnreadChatNotificationsUseCase

    private val disposables = b()

    override fun onCreate() {
        super.onCreate()
        AppInjector.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.a()
    }

    companion object {
        fun enqueue(context: Context, work: Intent) {
            // JobIntentService needs the same job id for every enqueue of one service class, so
            // 2002 must not change between calls.
            JobIntentService.enqueueWork(context, MyFirebaseMessagingService::class.java, 2002, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        try {
            // An intent without the "object" extra is ignored; only ClassNotFoundException is
            // caught, so parse errors thrown by Gson are not handled here.
            intent.getStringExtra("object")?.let {
                handleMessageData(Gson().fromJson(it, StringMapTypeToken().type))
            }
        } catch (e: ClassNotFoundException) {
            Crashlytics.logException(Exception("Error in JobIntentService onHandleWork ..... : ${e.message}", e))
        }
    }

    private fun handleMessageData(data: HashMap<String, String>) {
        when {
            // Branches are checked in order, so a payload carrying several marker keys takes the
            // first match; uninstall-tracking pushes are consumed here without showing anything.
            data.containsKey("localyticsUninstallTrackingPush") -> {
            }
            data.containsKey("ll") -> {
                // Localytics reads a Bundle, so each map entry is copied in as a string extra.
                val bundleWrapper = Bundle(data.size)
                data.entries.forEach {
                    bundleWrapper.putString(it.key, it.value)
                }
                Localytics.displayPushNotification(bundleWrapper)
            }
            data["jsonButton"] != null -> {
                // When from yields null, nothing is saved, logged or shown.
                NotificationDataObject.from(data["jsonButton"])?.let { notificationData ->
                    val notificationObject = notificationData.toNotificationObject()
                    // The notification is saved and logged as shown before display, even in the
                    // image branches that post it later from a callback.
                    disposables.b(saveNotification.execute(notificationObject).d())
                    analytics.log(NotificationShownEvent(notificationObject.type))

                    // The channel id is the messages_channel_name string, which is the same id
                    // showNotification registers on Android O and later.
                    val builder = NotificationCompat.Builder(this@MyFirebaseMessagingService,
                        getString(R.string.messages_channel_name))
                        .setSmallIcon(R.drawable.ic_stat_lorvotro)
                        .setContentTitle(notificationData.title)
                        .setContentText(notificationData.message)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.message))
                        .setColor(ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.colorPrimary))
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                    // The first button becomes the tap action, and it is also added as an action
                    // button only when more buttons exist. For example, one button gives a
                    // tappable notification with no action buttons, while three give a tap action
                    // plus three action buttons.
                    notificationData.buttons?.let {
                        for ((index, buttonObject) in it.withIndex()) {
                            if (index == 0) {
                                builder.setContentIntent(buttonIntent(notificationData, buttonObject))
                                if (it.size > 1) {
                                    builder.addAction(0, buttonObject.text, buttonIntent(notificationData, buttonObject))
                                }
                            } else builder.addAction(0, buttonObject.text, buttonIntent(notificationData, buttonObject))
                        }
                    }
                    // A valid link replaces whatever tap intent the first button set.
                    if (notificationData.link.isValid()) {
                        builder.setContentIntent(linkIntent(notificationData, notificationData.link))
                    }

                    when {
                        // An image URL wins over an icon URL; in both cases showNotification runs
                        // from the callback given to the Glide target, otherwise it runs at once.
                        // messageId.toInt() is the notification id, so a repeated messageId
                        // replaces the earlier notification.
                        notificationData.imageUrl.isValid() -> notificationData.imageUrl.let { imageUrl ->
                            Glide.with(this@MyFirebaseMessagingService).asBitmap().load(imageUrl).into(NotificationImageTarget(builder,
                                    this, imageUrl) { showNotification(notificationData.messageId.toInt(), builder.build()) })
                        }
                        notificationData.iconUrl.isValid() -> notificationData.iconUrl.let { iconUrl ->
                            Glide.with(this@MyFirebaseMessagingService).asBitmap().load(iconUrl).into(NotificationIconTarget(builder,
                                    this, iconUrl) { showNotification(notificationData.messageId.toInt(), builder.build()) })
                        }
                        else -> showNotification(notificationData.messageId.toInt(), builder.build())
                    }
                }
            }
            // Chat pushes need all three keys; the model is added to NotificationsService before
            // counts and the latest chat are read, so the new message is already included.
            data.containsKey("additional") && data.containsKey("last-message-body")
                    && data.containsKey("last-message-sender") -> ChatNotificationObject.from(data)?.let { chatsNotModel ->
                if (!chatsNotModel.body.isNullOrEmpty()) {
                    NotificationsService.onChatNotificationReceived(chatsNotModel)
                    val allCount = NotificationsService.getNewChatMessageCount()
                    val latestBody = NotificationsService.getLatestChat()?.body ?: ""
                    // With three new messages, the body is the latest body plus a new line and the
                    // ellipsis string, and the title is chat_notifications_title formatted with 3;
                    // with exactly one, the latest chat's own title is used.
                    val body = if (allCount > 1) "$latestBody\n${getString(R.string.ellipsis)}" else latestBody
                    val title = if (allCount == 1) NotificationsService.getLatestChat()?.title ?: ""
                    else getString(R.string.chat_notifications_title, allCount)

                    analytics.log(NotificationReceivedEvent(8))

                    // A chat with an empty title is still posted, but it is not logged as shown.
                    if (title.isNotEmpty()) {
                        analytics.log(NotificationShownEvent(8))
                    }

                    val builder = NotificationCompat.Builder(this@MyFirebaseMessagingService,
                        getString(R.string.messages_channel_name))
                        .setSmallIcon(R.drawable.ic_stat_lorvotro)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setColor(ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.colorPrimary))
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_MAX)

                    val intent = Intent(this@MyFirebaseMessagingService, NavigatorActivity::class.java)
                    // One message opens the latest room through its jid in "object4"; two or more
                    // pass the chat list in "object5"; a count of zero adds no extra.
                    when (NotificationsService.getNumberOfMessages()) {
                        1 -> intent.putExtra("object4", NotificationsService.getLatestChat()?.roomJid)
                        in 2..Int.MAX_VALUE -> intent.putExtra("object5", NotificationsService.getLatestChatListMessages())
                    }
                    // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous chat pending
                    // intent so the new extras are used, and FLAG_ONE_SHOT lets it fire only once.
                    val pendingIntent = PendingIntent.getActivity(
                        this@MyFirebaseMessagingService, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    builder.setContentIntent(pendingIntent)
                    // The fixed id 1367 makes every chat update replace the single summary
                    // notification instead of adding another.
                    showNotification(1367, builder.build())

                    // store the unread chat notifications count
                    disposables.b(updateUnreadChatNotifications.execute(NotificationsService.getNewChatMessageCount()).d())
                }
            }
            else -> {
                handleUnknownMessage()
            }
        }
    }

    private fun showNotification(notificationId: Int, notification: Notification) {
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Channels exist only from Android O; creating one with an id that already exists does not
        // add a second, so repeating this before each notify keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(getString(R.string.messages_channel_name),
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Returns null when the button has no text. viewId -1, or viewId 2 with a "/listing/edit/x/"
     * link, opens the link. Other buttons open NavigatorActivity with the button in "object3" and
     * the data in "object2". A random request code keeps separate buttons from overwriting each
     * other's extras.
     */
    private fun buttonIntent(notificationData: NotificationDataObject, buttonObject: ButtonObject): PendingIntent? = if (buttonObject.text != null) {
        if (buttonObject.viewId == -1) {
            linkIntent(notificationData, buttonObject.link)
        } else {
            if (buttonObject.viewId == 2 && buttonObject.link?.contains("/listing/edit/x/") == true) {
                return linkIntent(notificationData, buttonObject.link)
            }
            val intent = Intent(this, NavigatorActivity::class.java)
                    .putExtra("object3", buttonObject)
                    .putExtra("object2", notificationData)
            PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    } else null

    /**
     * NavigatorActivity receives the link under "object1" and the notification data under
     * "object2".
     */
    private fun linkIntent(notificationData: NotificationDataObject, link: String?): PendingIntent {
        val intent = Intent(this, NavigatorActivity::class.java)
                .putExtra("object1", link)
                .putExtra("object2", notificationData)
        // Each link gets a random request code so its extras stay separate; without a
        // link the one-shot flag is used.
        return PendingIntent.getActivity(
                this,
                Random.nextInt(),
                intent,
                if (link.isNullOrEmpty()) PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun handleUnknownMessage() {}
}

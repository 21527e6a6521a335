/*
 * Builds and posts system notifications of two kinds: a summary of the chat messages collected in
 * NotificationStore, and notifications made from a NotificationDataObject with buttons, a link and
 * an optional picture. Every path ends in postNotification, which registers the app's channels on
 * its first call on this instance and then hands the notification to NotificationManager. Tap
 * targets and action buttons are PendingIntents from NavDeepLinkBuilder that open MainActivity at
 * navigatorFragment, with the data the destination needs placed in the arguments bundle. When an
 * image or icon URL is present, posting is deferred to a callback handed to a Glide target instead
 * of happening straight away.
 */
package com.lorvotro.presentation.ui.notifications.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.bumptech.glide.Glide
import com.lorvotro.core.common.general.extension.toPersianDigits
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.main.MainActivity
import util.isNotNullOrEmpty
import javax.inject.Inject

class NotificationHandler @Inject constructor() {


    /**
     * Per-instance flag, so each new NotificationHandler registers the channels again on its first
     * post; re-creating a channel with an existing ID does not reset the user's settings for it.
     */
    var channelsCreated: Boolean = false

    /**
     * Single exit point for every notification built here; the channels must exist before notify,
     * or notifications on API 26+ targeting an unknown channel are not shown.
     */
    fun postNotification(context: Context, notificationId: Int, notification: Notification) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // Channels are registered once, before the first notification is posted.
        if (!channelsCreated) {
            // Notification channels exist only from API 26; on older devices nothing is
            // registered, but the flag is still set so the check is not repeated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // High-importance channel with lights and vibration; showChatSummary posts to it.
                val channel = NotificationChannel(
                    context.getString(R.string.notif_channel_hoborg_id),
                    context.getString(R.string.notif_channel_hoborg_name),
                    NotificationManager.IMPORTANCE_HIGH
                )

                // Configure the notification channel.
                channel.enableLights(true)
                channel.enableVibration(true)
                manager.createNotificationChannel(channel)

                // Default-importance channel; neither builder in this class posts to it.
                val storyChannel = NotificationChannel(
                    context.getString(R.string.notif_channel_general_id),
                    context.getString(R.string.notif_channel_general_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(storyChannel)

                // High-importance channel that showNotificationWithActions posts to.
                val chatChannel = NotificationChannel(
                    context.getString(R.string.notif_channel_warnings_id),
                    context.getString(R.string.notif_channel_warnings_name),
                    NotificationManager.IMPORTANCE_HIGH
                )

                // Configure the notification channel.
                chatChannel.enableLights(true)
                chatChannel.enableVibration(true)
                manager.createNotificationChannel(chatChannel)

            }

            channelsCreated = true
        }

        // Posting again with an ID already on screen replaces that notification rather than adding
        // a new one.
        manager.notify(notificationId, notification)
    }

    /**
     * Collapses all pending chat messages into one notification under the fixed ID 1367, so each
     * call replaces the previous summary.
     */
    fun showChatSummary(context: Context) {
        val notifs = NotificationStore.notificationList
        // With one message its own title is used (empty if null); otherwise a counted title is
        // formatted, e.g. 3 messages put "۳" into the string. An empty list also takes the counted
        // branch, with a count of "۰".
        val title = if (notifs.size == 1) notifs.getOrNull(0)?.title ?: ""
        else context.getString(R.string.notif_channel_chat_summary_title, "${notifs.size}".toPersianDigits())

        // Only the first message's body is shown; with more than one message, a second line from
        // more_new_message_text is added.
        var text = notifs.getOrNull(0)?.body ?: ""
        if (notifs.size > 1) text += "\n${context.getString(R.string.more_new_message_text)}"

        // If all messages share one roomId (e.g. [5, 5]), only that roomId is passed; several
        // rooms (e.g. [5, 7]) pass the whole list as chatNotifications; an empty list gives no
        // arguments. A null roomId counts as one distinct value.
        val bundle = if (notifs.map { it.roomId }.distinct().size == 1)
            bundleOf(
                "roomId" to NotificationStore.notificationList.getOrNull(
                    0
                )?.roomId
            )
        else if (notifs.map { it.roomId }.distinct().size > 1)
            bundleOf(
                "chatNotifications" to NotificationStore.notificationList
            ) else null

        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.navigation_graph)
            .setDestination(R.id.navigatorFragment)
            .setArguments(bundle)
            .createPendingIntent()

        // PRIORITY_MAX affects devices below API 26, where the channel's importance does not
        // apply.
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.notif_channel_hoborg_id)
        )
            .setSmallIcon(R.drawable.notification)
            .setContentTitle(title)
            .setContentText(text)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)

        val notification = notificationBuilder.build()

        postNotification(context, 1367, notification)
    }

    /**
     * Posts under the message's own ID, so a second push with the same messageId replaces the
     * first.
     */
    fun showNotificationWithActions(
        context: NotificationsService,
        notificationDataObject: NotificationDataObject
    ) {
        // BigTextStyle lets the full message show when expanded; the collapsed view shows it on
        // one line.
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.notif_channel_warnings_id)
        )
            .setSmallIcon(R.drawable.notification)
            .setContentTitle(notificationDataObject.title)
            .setContentText(notificationDataObject.message)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notificationDataObject.message)
            )
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val buttons = notificationDataObject.buttons
        if (buttons != null) {
            // The first button becomes the tap action; it is also added as an action button only
            // when others follow, so a lone button is not shown twice. E.g. 3 buttons: tap =
            // button 0, actions = buttons 0, 1 and 2.
            buttons.forEachIndexed { index, button ->
                if (index == 0) {
                    notificationBuilder.setContentIntent(
                        createButtonIntent(
                            context,
                            notificationDataObject,
                            button
                        )
                    )
                    if (buttons.size > 1)
                        notificationBuilder.addAction(
                            0,
                            button.text,
                            createButtonIntent(context, notificationDataObject, button)
                        )
                } else
                    notificationBuilder.addAction(
                        0,
                        button.text,
                        createButtonIntent(context, notificationDataObject, button)
                    )

            }
        }

        // The link becomes the tap target only when there are no buttons, so a button-driven tap
        // action is never overwritten.
        if ((notificationDataObject.buttons === null || notificationDataObject.buttons.isNullOrEmpty()) && notificationDataObject.link.isNotNullOrEmpty()) {
            notificationBuilder.setContentIntent(
                createLinkIntent(
                    context,
                    notificationDataObject,
                    notificationDataObject.link
                )
            )
        }

        if (notificationDataObject.imageUrl.isNotNullOrEmpty()) {
            val imageUrl = notificationDataObject.imageUrl
            // The builder is built only when the callback runs, so whatever the Glide target has
            // set on it is included.
            val onImageReady = {
                postNotification(context, notificationDataObject.messageId.toInt(), notificationBuilder.build())
            }

            // Glide starts a load into a target on the main thread only; a push arrives on a worker thread.
            Handler(Looper.getMainLooper()).post {
                Glide.with(context).asBitmap().load(imageUrl)
                    .into(NotificationImageTarget(notificationBuilder, onImageReady))
            }
            // Returning here leaves posting to the callback alone; if the load never delivers,
            // nothing is posted.
            return
        } else if (notificationDataObject.iconUrl.isNotNullOrEmpty()) {
            // The icon is loaded only when there is no image URL; both are never applied together.
            val imageUrl = notificationDataObject.iconUrl
            val onIconReady = {
                postNotification(context, notificationDataObject.messageId.toInt(), notificationBuilder.build())
            }

            Handler(Looper.getMainLooper()).post {
                Glide.with(context).asBitmap().load(imageUrl)
                    .into(NotificationIconTarget(notificationBuilder, onIconReady))
            }
            return
        }

        // The message id becomes the notification ID, tying repeated pushes for one message to a
        // single notification.
        val notificationId = notificationDataObject.messageId.toInt()
        val notification = notificationBuilder.build()

        postNotification(context, notificationId, notification)
    }

    companion object {
        /**
         * Button with null text: no intent, which leaves the tap or action without a target.
         * viewId -1, or viewId 2 with an "/listing/edit/x/" link, opens the button's link like a
         * plain link notification. Any other button passes the button and data object, e.g. viewId
         * 2 with any other link.
         */
        @JvmStatic
        fun createButtonIntent(
            context: NotificationsService,
            notificationDataObject: NotificationDataObject,
            buttonObject: ButtonObject
        ): PendingIntent? {


            if (buttonObject.text != null) {
                if (buttonObject.viewId == -1) {
                    return createLinkIntent(context, notificationDataObject, buttonObject.link)
                } else if (buttonObject.viewId == 2 && buttonObject.link?.contains("/listing/edit/x/") == true) {
                    return createLinkIntent(context, notificationDataObject, buttonObject.link)
                } else {
                    return NavDeepLinkBuilder(context)
                        .setComponentName(MainActivity::class.java)
                        .setGraph(R.navigation.navigation_graph)
                        .setDestination(R.id.navigatorFragment)
                        .setArguments(
                            bundleOf(
                                "buttonObject" to buttonObject,
                                "notificationDataObject" to notificationDataObject
                            )
                        )
                        .createPendingIntent()
                }
            }

            return null
        }

        @JvmStatic
        fun createLinkIntent(
            context: NotificationsService,
            notificationDataObject: NotificationDataObject,
            link: String?
        ): PendingIntent {

            // The link is passed as given, null included, alongside the data object, so
            // navigatorFragment receives both.
            return NavDeepLinkBuilder(context)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.navigation_graph)
                .setDestination(R.id.navigatorFragment)
                .setArguments(
                    bundleOf(
                        "link" to link,
                        "notificationDataObject" to notificationDataObject
                    )
                )
                .createPendingIntent()
        }
    }
}

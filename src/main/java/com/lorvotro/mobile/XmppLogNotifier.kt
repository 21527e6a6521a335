/*
 * Mirrors each XMPP log entry into the shared NotificationStore list and shows the latest entries
 * in a notification. The entry is appended to a bounded list, and observers are refreshed. The
 * newest five entries are rendered as HTML lines with a direction prefix. The result is built into
 * a low-priority notification that opens LogViewActivity. The notification is posted under a fixed
 * id, so each new entry replaces the previous notification.
 */
package com.lorvotro.mobile

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.SpannableString

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import extensions.truncateWithEllipsis
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.chat.XmppLogType
import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.ui.log.LogViewActivity
import com.lorvotro.presentation.ui.notifications.service.NotificationStore

internal class XmppLogNotifier(private val service: ActiveService) : (XmppLogObject) -> Unit {
    override fun invoke(xmppLog: XmppLogObject) {
        service.notificationHandler.run {
            val context: Context = service

            // The LiveData must already hold a list, or the !! throws. When the list already has
            // more than 127 entries, the oldest is dropped before appending, so this path never
            // lets it grow past 128.
            val notes = NotificationStore.notificationsLiveData.value!!
            if (notes.size > 127) {
                notes.removeAt(0)
            }
            notes.add(xmppLog)
            // LiveData does not notice in-place changes to its list, so refreshValue runs after
            // the change.
            NotificationStore.notificationsLiveData.refreshValue()

            val title = context.getString(R.string.xmpp_log_channel_title)
            val body = NotificationStore.notificationsLiveData.value?.let {
                val result = StringBuilder()
                // Indexes walk back from the newest entry, and each line is inserted at the front,
                // so the text reads oldest first. With 10 entries, i=5..1 gives indexes 9..5. With
                // 3 entries, indexes 2, 1 and 0 are used, then i=2 gives -1 and the loop breaks.
                for (i in 5 downTo 1) {
                    val logIndex = (it.size - 6 + i).takeIf { it >= 0 } ?: break
                    if (result.isNotEmpty()) {
                        result.insert(0, "<br/>")
                    }
                    // Escaping angle brackets keeps stanza markup from being parsed as HTML tags
                    // by Html.fromHtml.
                    result.insert(
                        0, truncateWithEllipsis(40, it[logIndex].text.toString())!!
                            // Replacing < and > in the body
                            .replace("<", "&lt;").replace(">", "&gt;")
                    )
                    // The prefix goes in last, so each line reads as prefix, then text. Stanzas
                    // are marked by direction and system entries by dashes.
                    val stringPrefix = when (it[logIndex].type) {
                        XmppLogType.SystemLog -> "--\t"
                        XmppLogType.StanzaReceived -> ">>\t"
                        XmppLogType.StanzaSent -> "<<\t"
                    }
                    result.insert(0, stringPrefix)
                }
                result
            }?.let { SpannableString(Html.fromHtml(it.toString())) } ?: SpannableString("")

            val channelId =
                context.getString(R.string.xmpp_log_channel_id)
            // Minimum priority and no auto-cancel keep this as a quiet notification that stays in
            // place. FLAG_IMMUTABLE gives the PendingIntent the mutability flag that newer Android
            // versions require.
            NotificationCompat.Builder(service, channelId)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                        .setBigContentTitle(title)
                )
                .setColor(ContextCompat.getColor(context, R.color.app_primary_color))
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(service, LogViewActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        ),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .build()
        }.also {
            // The notification that run returns is posted under the same id each time, so it
            // replaces the previous log notification.
            service.notificationHandler.postNotification(
                service,
                1368,
                it
            )
        }
    }
}

package com.lorvotro.presentation.ui.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import org.robolectric.RuntimeEnvironment
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import com.lorvotro.presentation.ui.notifications.service.NotificationHandler
import com.lorvotro.presentation.ui.notifications.service.NotificationStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat summary notification: its title and text rules, one replaced post, the channels. */
@RunWith(RobolectricTestRunner::class)
class NotificationHandlerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun clear() = NotificationStore.notificationList.clear()

    private fun posted() = shadowOf(manager).getNotification(1367)

    @Test
    fun oneMessageShowsItsOwnTitleAndBody() {
        NotificationStore.notificationList.add(ChatNotificationObject("hello", "Sara", readyRoomId = "r1"))
        NotificationHandler().showChatSummary(context)
        val extras = posted().extras
        assertEquals("Sara", extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("hello", extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(3, shadowOf(manager).notificationChannels.size)
    }

    @Test
    fun severalMessagesAreCountedInPersianDigitsWithAMoreLine() {
        NotificationStore.notificationList.add(ChatNotificationObject("hello", "Sara", readyRoomId = "r1"))
        NotificationStore.notificationList.add(ChatNotificationObject("price?", "Reza", readyRoomId = "r2"))
        val handler = NotificationHandler()
        handler.showChatSummary(context)
        handler.showChatSummary(context)
        val extras = posted().extras
        assertEquals("۲ new messages", extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("hello\nMore new messages…", extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}

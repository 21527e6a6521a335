/*
 * Declares the notification and chat-room operations. Writes are Completables, and the counts and
 * list are Flowables that may emit again over time. sendFirebaseToken is the one suspend function,
 * so it can only be called from a coroutine.
 */
package com.lorvotro.data.datasource.notifications

import com.lorvotro.core.common.data.db.entity.NotificationEntity
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The members of the notifications data source that NotificationsRepositoryImpl calls on its
 * NotificationsMarker.
 */
interface NotificationsDataSource : NotificationsMarker {
    fun clearNotifications(): Completable
    fun getNotificationsCount(): Flowable<Int>
    suspend fun sendFirebaseToken(token: String)
    fun refreshChatUnreadCount(): Completable
    fun getCachedChatUnreadCount(): Flowable<Int>
    fun deleteChatRoom(roomId: String): Completable
    fun getNotifications(): Flowable<List<NotificationEntity>>
    fun markRoomAsRead(roomId: String): Completable
    fun saveNotification(item: NotificationEntity): Completable
}

/*
 * Notifications come as Flowables of the list, its count and the unread count; Completables change
 * them (read all, remove, save, refresh unread); sendFirebaseToken suspends, and parseSerpQuery
 * turns a button into a query string.
 */
package repositories

import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface NotificationRepository {
    fun notifications(): Any
    fun getNotifications(): Flowable<List<NotificationObject>>
    fun getNotificationsCount(): Flowable<Int>
    fun observeUnreadCount(): Flowable<Int>
    fun refreshUnreadCount(): Completable
    fun readAll(): Completable
    fun getRoom(roomId: String): Completable
    fun remove(roomId: String): Completable
    fun saveNotification(notification: NotificationObject): Completable
    suspend fun sendFirebaseToken(token: String?)
    fun parseSerpQuery(button: ButtonObject): Single<String>
}

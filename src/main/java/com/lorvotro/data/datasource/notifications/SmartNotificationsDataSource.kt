package com.lorvotro.data.datasource.notifications

import android.util.Log
import app.db.dao2.ChatUnreadDao
import com.lorvotro.core.common.data.db.dao.NotificationDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity
import com.lorvotro.core.common.data.db.entity.NotificationEntity
import com.lorvotro.data.entity.model.remote.notifications.FcmToken
import com.lorvotro.data.extension.wrapCompletable
import com.lorvotro.data.extension.wrapFlowable
import com.lorvotro.data.helpers.retryWithDelay
import com.lorvotro.data.network.NotificationsDataService
import io.reactivex.Completable
import io.reactivex.Flowable

class SmartNotificationsDataSource(
    private val notifsDao: NotificationDao,
    private val chatUnreadDao: ChatUnreadDao,
    private val userDao: UserDao,
    private val api: NotificationsDataService
) : NotificationsDataSource {

    override fun clearNotifications(): Completable {
        return notifsDao.readAll().wrapCompletable()
    }

    override fun getNotificationsCount(): Flowable<Int> {
        return notifsDao.unreadCount().wrapFlowable()
    }

    override suspend fun sendFirebaseToken(token: String) {
        val request = FcmToken.Request(token)
        // The same request object is reused for every attempt.
        retryWithDelay(3, 1_000L, 2.0) {
            val response = api.sendFirebaseToken(request)
            // A non-successful response is only logged with its status code, and nothing is thrown
            // from this block for it.
            if (!response.isSuccessful) {
                Log.w(TAG, "send firebase token failed,  response code: ${response.code()}")
            }
        }
    }

    override fun refreshChatUnreadCount(): Completable {
        return userDao.countOnce()
            .flatMapCompletable {
                if (it > 0) {
                    api.getUnreadCount().flatMapCompletable {
                        chatUnreadDao.insert(
                            ChatUnreadEntity(
                                "ALL_ROOMS_UNREAD_CHAT_COUNT_ID",
                                it.unread
                            )
                        )
                    }
                } else {
                    Completable.complete()
                }
            }
    }

    override fun getCachedChatUnreadCount(): Flowable<Int> {
        return userDao.count().switchMap {
            if (it > 0) {
                chatUnreadDao.getUnreadCount()
            } else {
                Flowable.just(0)
            }
        }.wrapFlowable()
    }

    override fun deleteChatRoom(roomId: String): Completable {
        return chatUnreadDao.delete(roomId).wrapCompletable()
    }

    override fun getNotifications(): Flowable<List<NotificationEntity>> {
        return notifsDao.selectAll().wrapFlowable()
    }

    override fun markRoomAsRead(roomId: String): Completable {
        return chatUnreadDao.markAsRead(roomId).wrapCompletable()
    }

    override fun saveNotification(item: NotificationEntity): Completable {
        return Completable.fromAction { notifsDao.insert(item) }.wrapCompletable()
    }

    companion object {
        @JvmField
        val TAG = SmartNotificationsDataSource::class.simpleName
    }

}

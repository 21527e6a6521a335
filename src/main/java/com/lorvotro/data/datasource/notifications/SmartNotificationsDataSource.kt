package com.lorvotro.data.datasource.notifications

import com.microsoft.clarity.dao.ChatUnreadDao
import com.microsoft.clarity.dao.NotifsDao
import com.microsoft.clarity.dao.UserDao
import com.microsoft.clarity.entity.ChatUnreadEntity
import com.microsoft.clarity.entity.NotificationItem
import com.microsoft.clarity.logging.Logger
import com.microsoft.clarity.notifications.NotificationDeleter
import com.microsoft.clarity.notifications.NotificationsDataSource
import com.lorvotro.data.entity.model.remote.notifications.FcmToken
import com.lorvotro.data.extension.wrapCompletable
import com.lorvotro.data.extension.wrapFlowable
import com.lorvotro.data.helpers.retryWithDelay
import com.lorvotro.data.network.NotificationsDataService
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class SmartNotificationsDataSource(
    private val notifsDao: NotifsDao,
    private val chatUnreadDao: ChatUnreadDao,
    private val userDao: UserDao,
    private val api: NotificationsDataService
) : NotificationsDataSource {

    override fun clearNotifications(): Completable {
        return notifsDao.deleteAll().wrapCompletable()
    }

    override fun getNotificationsCount(): Flowable<Int> {
        return notifsDao.getCount().wrapFlowable()
    }

    override suspend fun sendFirebaseToken(token: String) {
        val request = FcmToken.Request(token)
        // The same request object is reused for every attempt.
        retryWithDelay(3, 1_000L, 2.0) {
            val response = api.sendFirebaseToken(request)
            // A non-successful response is only logged with its status code, and nothing is thrown
            // from this block for it.
            if (!response.isSuccessful) {
                Logger.log(TAG, "send firebase token failed,  response code: ${response.code()}")
            }
        }
    }

    override fun refreshChatUnreadCount(): Completable {
        // The unread count is only fetched while a user is stored
        return userDao.getCount().c()
            .f {
                if (it > 0) {
                    com.microsoft.clarity.qs.g(
                        SingleFlatMapCompletable(api.getUnreadCount()) {
                            // The total is stored under one fixed id rather than a room id, so it
                            // covers all rooms together.
                            chatUnreadDao.insert(
                                ChatUnreadEntity(
                                    "ALL_ROOMS_UNREAD_CHAT_COUNT_ID",
                                    it.unread
                                )
                            )
                        }
                    )
                } else {
                    com.microsoft.clarity.qs.a.a
                }
            }
    }

    override fun getCachedChatUnreadCount(): Flowable<Int> {
        return com.microsoft.clarity.rs.c(
            com.microsoft.clarity.rs.c(userDao.getCount()).e(
                {
                    // Without a stored user the count reads as 0, whatever unread rows remain
                    // cached.
                    if (it > 0) {
                        chatUnreadDao.getUnreadCount().c()
                    } else {
                        Flowable.just(0)
                    }
                },
                Flowable.BUFFER_SIZE,
                Flowable.BUFFER_SIZE
            )
        ).wrapFlowable()
    }

    override fun deleteChatRoom(roomId: String): Completable {
        return chatUnreadDao.delete(roomId).wrapCompletable()
    }

    override fun getNotifications(): Flowable<List<NotificationItem>> {
        return notifsDao.getAll().wrapFlowable()
    }

    override fun markRoomAsRead(roomId: String): Completable {
        return chatUnreadDao.markAsRead(roomId).wrapCompletable()
    }

    override fun deleteNotification(item: NotificationItem): Completable {
        // Deletion is handed to NotificationDeleter, which receives this data source along with
        // the item.
        return com.microsoft.clarity.qs.d(NotificationDeleter(this, item)).wrapCompletable()
    }

    companion object {
        private val TAG = SmartNotificationsDataSource::class.simpleName
    }

}

package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.NotificationEntity
import com.lorvotro.data.datasource.notifications.NotificationsDataSource
import com.lorvotro.data.datasource.notifications.NotificationsMarker
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationObject

import parser.QueryParser

import repositories.NotificationRepository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsRepositoryImpl @Inject constructor(
    private val dataSource: NotificationsMarker,
    val queryParser: QueryParser
) : NotificationRepository {

  /** The marker is the notifications data source (SmartNotificationsDataSource). */
  private val source get() = dataSource as NotificationsDataSource

  override fun notifications() =
      source.getNotifications()
          .map { NotificationsMapper(it) }

  override fun getNotifications(): Flowable<List<NotificationObject>> = notifications()

  override fun getNotificationsCount(): Flowable<Int> = source.getCachedChatUnreadCount()

  override fun observeUnreadCount(): Flowable<Int> = source.getNotificationsCount()

  override fun refreshUnreadCount(): Completable = source.refreshChatUnreadCount()

  override fun readAll(): Completable = source.clearNotifications()

  override fun getRoom(roomId: String): Completable = source.markRoomAsRead(roomId)

  override fun remove(roomId: String): Completable = source.deleteChatRoom(roomId)

  override fun saveNotification(notification: NotificationObject): Completable =
      source.saveNotification(NotificationsMapper.toEntity(notification))

  /**
   * A null token is passed on unchanged.
   */
  override suspend fun sendFirebaseToken(token: String?) {
    // Runs on Dispatchers.IO so the blocking data-source call never holds the caller's dispatcher.
    withContext(Dispatchers.IO) {
      if (token != null) source.sendFirebaseToken(token)
    }
  }

  /**
   * fromCallable defers parsing until subscription, and an exception from the parser becomes an
   * error on the Single.
   */
  override fun parseSerpQuery(button: ButtonObject) =
      Single.fromCallable { queryParser.parseSerpQuery(button.link) }
}

/** Rows of the notifications table to and from the domain's NotificationObject. */
object NotificationsMapper {
    operator fun invoke(items: List<NotificationEntity>): List<NotificationObject> = items.map {
        NotificationObject(it.messageId, it.title, it.image, it.type,
            ButtonObject.from(it.buttonJsons), it.isRead, it.timeStamp)
    }

    fun toEntity(item: NotificationObject) = NotificationEntity(item.id, item.title, item.image,
        item.type, ButtonObject.string(item.buttons), item.seen, "", item.timestamp)
}

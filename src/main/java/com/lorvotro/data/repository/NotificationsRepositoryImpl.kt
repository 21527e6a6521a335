package com.lorvotro.data.repository

import com.lorvotro.data.datasource.notifications.NotificationsMarker
import com.lorvotro.domain.entity.notifications.ButtonObject

import parser.QueryParser

import repositories.NotificationRepository

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsRepositoryImpl @Inject constructor(
    private val dataSource: NotificationsMarker,
    private val queryParser: QueryParser
) : NotificationRepository {

  override fun notifications() =
      dataSource.getNotifications()
          .map { NotificationsMapper(it) }

  /**
   * A null token is passed on unchanged.
   */
  override suspend fun sendFirebaseToken(token: String?) {
    // Runs on Dispatchers.IO so the blocking data-source call never holds the caller's dispatcher.
    withContext(Dispatchers.IO) {
      dataSource.sendFirebaseToken(token)
    }
  }

  /**
   * fromCallable defers parsing until subscription, and an exception from the parser becomes an
   * error on the Single.
   */
  override fun parseSerpQuery(button: ButtonObject) =
      Single.fromCallable { queryParser.parseSerpQuery(button.extra) }
          .map { SerpQueryMapper(button)(it) }
}

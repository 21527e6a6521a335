/*
 * Constructor-injected ChatsRepository that holds the chats API and the my-chats data source, and
 * overrides no members.
 */
package com.lorvotro.data.repository

import app.settings.store.ChatsApi
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import javax.inject.Inject
import repositories.ChatsRepository

class ChatsRepositoryImpl @Inject constructor(
    val preferencesStore: ChatsApi,
    val myChatsDataSource: MyChatsMarker
) : ChatsRepository

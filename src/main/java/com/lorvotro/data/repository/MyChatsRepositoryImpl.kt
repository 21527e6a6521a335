package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.domain.entity.chat.ChatObject

import repositories.MyChatsRepository

import javax.inject.Inject

/**
 * Results are mapped through ChatsMapper; filtering by chatTypes and isBuyer is left to the data
 * source.
 */
class MyChatsRepositoryImpl @Inject constructor(
    private val dataSource: MyChatsMarker
) : MyChatsRepository {

  // chatTypes "buy" or "sell" selects secure ads by owner, any other value selects by owner, null selects all
  override fun chats(chatTypes: String?, isBuyer: Boolean?) =
      (dataSource as MyChatsDataSourceImpl).getChats(chatTypes, isBuyer).map { ChatsMapper(it) }

  override fun sendMessage(
      page: Int, clear: Boolean, type: String?, isOwner: Boolean?,
      paid: Boolean?, sending: Boolean?, ended: Boolean?, settled: Boolean?
  ) = (dataSource as MyChatsDataSourceImpl).fetch(page, clear, type, isOwner, paid, sending, ended, settled)
}

/** The stored rooms as the chat list shows them, in the table's order. */
internal fun ChatsMapper(chats: List<ChatEntity>): List<ChatObject> = chats.map { it.toChatObject() }

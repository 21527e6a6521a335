package com.lorvotro.data.repository

import com.lorvotro.data.datasource.mychats.MyChatsMarker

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
      dataSource.getChats(chatTypes, isBuyer).map { ChatsMapper(it) }
}

/*
 * Decides whether to offer rating a chat. It fetches the room on the io scheduler, reads the rate
 * settings from the room's attributes through Gson and, when those ask for a minimum message
 * count, counts the chat history through the XMPP service. The room answer is handled on the
 * Android main thread.
 */
package com.lorvotro.data.datasource.chat

import com.google.gson.Gson
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.entity.model.remote.mychats.ChatAttributes
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ShowChatRateHelper @Inject constructor(
	private val gson: Gson, private val dataService: ChatDataService,
	private val chatXmppService: ChatXmppService,
) {

	/**
	 * The room's rate attribute decides: no rate settings, or a rate already discarded, never
	 * shows; otherwise the chat must hold at least showMsgCount messages.
	 */
	fun shouldShowChatRate(chat: Chat): Single<Boolean> {
		return dataService.getRoom(
			chat.roomId
		).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.flatMap { chatRoomResponse ->
				val rate = chatRoomResponse.attributes?.rate?.let { ChatAttributes.getChatRate(it, gson) }
				if (rate == null || rate.discardedRateAt != null) Single.just(false)
				else checkMessageCountPolicy(chat, rate.showMsgCount ?: 0)
			}
	}

	private fun checkMessageCountPolicy(
		chat: Chat, minimumReplyCount: Int
	): Single<Boolean> {
		// A minimum of 0 or less shows the rate without counting. With a minimum of 5, a history
		// of 4 messages gives false and 5 gives true.
		return if (minimumReplyCount > 0) chatXmppService.getChatHistoryMessageCountObservable(
			chat
		).map { messageCount ->
			messageCount >= minimumReplyCount
		} else Single.just(true)
	}

}

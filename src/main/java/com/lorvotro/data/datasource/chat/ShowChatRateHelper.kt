package com.lorvotro.data.datasource.chat

import com.google.gson.Gson
import com.lorvotro.data.entity.model.remote.mychats.Chat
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

	fun shouldShowChatRate(chat: Chat): Single<ChatRateInputObject> {
		return dataService.getRoom(
			chat.roomId
		).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.flatMap { chatRoomResponse ->
				//set rate params
				val hasSubmitRateSuccessfully =
					chatRoomResponse.isRoomWithOwner && chatRoomResponse.ratingObject.hasSubmitRateSuccessfully
				val hasSkippedRateSuccessfully =
					chatRoomResponse.isRoomWithOwner && chatRoomResponse.ratingObject.hasSkippedRateSuccessfully

				//set counter params
				val isRateAlreadySubmitted =
					hasSubmitRateSuccessfully || hasSkippedRateSuccessfully
				val minReplyCount = chatRoomResponse.ratingObject.minimumReplyCount ?: 0

				checkMessageCountPolicy(chat, minReplyCount).map { isReachedMinReplyCount ->
					ChatRateInputObject(
						shouldShowObserveNec = !isRateAlreadySubmitted, // for analytics,
						shouldShow = isReachedMinReplyCount && !isRateAlreadySubmitted,
						minimumReplyCount = minReplyCount
					)
				}
			}
	}

	private fun checkMessageCountPolicy(
		chat: Chat, minimumReplyCount: Int
	): Single<Boolean> {
		return if (minimumReplyCount > 0) chatXmppService.getChatHistoryMessageCountObservable(
			chat
		).map { messageCount ->
			messageCount >= minimumReplyCount
		} else Single.just(true)
	}

}

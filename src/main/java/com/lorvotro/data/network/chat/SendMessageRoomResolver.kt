/*
 * If the message's room already exists in roomDao, the message continues unchanged. Otherwise a
 * room is created for the message's listing through the chat repository, GetRoomSuccessAction runs
 * on the result, and GetRoomResultMapper maps it.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message

import io.reactivex.Single
import io.reactivex.SingleSource

internal class SendMessageRoomResolver(
    private val service: ChatXmppServiceImpl,
    private val message: Message
) : (Int) -> SingleSource<out Message> {

    override fun invoke(it: Int) =
        if (service.roomDao.selectByRoomIdSync(message.roomId) != null) {
            Single.just(message)
        }
        else {
            service.chatRepository
                .createRoom(message.listingId)
                .doOnSuccess(GetRoomSuccessAction(service))
                .map(GetRoomResultMapper(message))
        }

}

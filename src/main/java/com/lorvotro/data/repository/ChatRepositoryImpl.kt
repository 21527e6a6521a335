package com.lorvotro.data.repository

import com.microsoft.clarity.cf.h
import com.microsoft.clarity.ed.a
import io.reactivex.Observable as q
import io.reactivex.Single as z
import okhttp3.RequestBody as a0
import com.microsoft.clarity.oe.b
import com.lorvotro.data.entity.mapper.PaymentMapper
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.chat.MessageSeen
import com.lorvotro.domain.entity.chat.ChatBlockReasonObject
import com.lorvotro.domain.entity.chat.ChatBlockReasonsObject
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatReceivableObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageSeenObject
import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.domain.entity.chat.XmppLogObject

/**
 * Adapts the chat data source to domain objects, converting chats with b.a before they go out and
 * mapping replies back.
 */
class ChatRepositoryImpl(private val dataSource: a) : h {
    override fun getBlockReasons(): z<ChatBlockReasonsObject> = dataSource.getBlockReasons()
        .map {
            ChatBlockReasonsObject(it.title, it.reasons.map { reason ->
                // hasInput is sent as a byte flag, 1 meaning true
                ChatBlockReasonObject(reason.id, reason.title, reason.analyticsKey, reason.hasInput == 1.toByte())
            })
        }

    /**
     * Each domain message subtype is rebuilt as its remote counterpart, with the shared fields in
     * the same order plus that subtype's own payload.
     */
    override fun r(message: MessageObject, chat: ChatObject): z<MessageObject> =
        dataSource.i(
            when (message) {
                is MessageObject.TextMessageObject -> Message.TextMessage(
                    message.id, message.resultId, message.owner, message.roomId, message.time,
                    message.status, message.listingId, message.body
                )
                is MessageObject.LocationMessageObject -> Message.LocationMessage(
                    message.id, message.resultId, message.owner, message.roomId, message.time,
                    message.status, message.listingId, message.lat, message.lng
                )
                is MessageObject.ImageMessageObject -> Message.ImageMessage(
                    message.id, message.resultId, message.owner, message.roomId, message.time,
                    message.status, message.listingId, message.url, message.uploadState
                )
            },
            b.a(chat)
        )
            .map { PaymentMapper.toObject(it) }

    /**
     * Each returned message is converted on its own, so an empty page stays an empty list.
     */
    override fun s(chat: ChatObject, lastId: String): z<List<MessageObject>> =
        dataSource.g(b.a(chat), lastId)
            .map { messages -> messages.map { PaymentMapper.toObject(it) } }

    override fun t(chat: ChatObject): q<ChatReceivableObject> =
        dataSource.h(b.a(chat))
            .map {
                // Only Message and MessageSeen are mapped; any other receivable throws
                // IllegalStateException, which ends this stream with an error.
                when (it) {
                    is Message -> PaymentMapper.toObject(it)
                    is MessageSeen -> MessageSeenObject(it.time)
                    else -> throw IllegalStateException("Cannot map ${it.javaClass.simpleName} to ChatReceivable!")
                }
            }

    override fun a(): q<XmppLogObject> =
        dataSource.a().map { XmppLogObject(it.time, it.type, it.text) }

    override fun archiveRoom(roomId: String): io.reactivex.Completable = dataSource.archiveRoom(roomId)

    override fun b(): q<MessageObject> =
        dataSource.b().map { PaymentMapper.toObject(it) }

    override fun c(): io.reactivex.Completable = dataSource.c()

    override fun e(): z<Boolean> = dataSource.e()

    /**
     * Passes false to the converter, while k passes true; apart from that flag, both turn the
     * loaded room into a ChatObject the same way.
     */
    override fun f(roomId: String): z<ChatObject> = dataSource.f(roomId)
        .map { com.microsoft.clarity.oe.a.l(it, false) }

    override fun getChatDetails(listingId: Long, lastMessage: String): z<ChatDetailsObject> =
        dataSource.getChatDetails(listingId, lastMessage).map { details ->
            ChatDetailsObject(
                details.listingID, details.title, details.image, details.userId,
                details.priceString, details.dranoLinStatus
            ).apply {
                // Stays null when the response has no predefined messages, rather than becoming an
                // empty list.
                predefinedMessages = details.predefinedMessages?.map { PredefinedMessageObject(it) }
            }
        }

    override fun j(): z<String> = dataSource.j()

    override fun k(roomId: String, userChatId: String): z<ChatObject> =
        dataSource.k(roomId, userChatId)
            .map { com.microsoft.clarity.oe.a.l(it, true) }

    override fun l(chatBlockRequestObject: ChatBlockRequestObject): io.reactivex.Completable =
        dataSource.l(chatBlockRequestObject)

    override fun m(enabled: Boolean): io.reactivex.Completable = dataSource.m(enabled)

    override fun d(listingId: String): io.reactivex.Completable = dataSource.d(listingId)
    override fun p(chat: ChatObject, lastId: String): io.reactivex.Completable = dataSource.n(b.a(chat), lastId)

    override fun o(roomId: String): z<Int> = dataSource.o(roomId)

    override fun q(chatObject: ChatObject): z<Boolean> = dataSource.p(b.a(chatObject))
    override fun unblockRoom(roomId: String): io.reactivex.Completable = dataSource.unblockRoom(roomId)

    /**
     * Only the url of each upload result is emitted; the rest of the response is dropped.
     */
    override fun uploadFile(
        map: Map<String, a0>?, roomJid: String
    ): q<String> = dataSource.uploadFile(map, roomJid)
        .map { it.url }
}

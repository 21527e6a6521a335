/*
 * Wraps a chat data source behind the domain repository, converting domain chats and messages to
 * remote forms on the way in and remote replies to domain objects on the way out. Completables and
 * plain Singles such as unread counts, the user chat id and rate-dialog flags pass straight
 * through. Streaming methods map each emitted item separately, so an exception thrown while
 * mapping ends that stream with an error. The class keeps no state besides the data source, so its
 * calls can be made in any order.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.cf.ChatRepository
import com.microsoft.clarity.ed.ChatDataSource
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import com.microsoft.clarity.oe.ChatMapper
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
 * Adapts the chat data source to domain objects, converting chats with ChatMapper.toRemoteChat before they go out and
 * mapping replies back.
 */
class ChatRepositoryImpl(private val dataSource: ChatDataSource) : ChatRepository {
    override fun getBlockReasons(): Single<ChatBlockReasonsObject> = dataSource.getBlockReasons()
        .map {
            // The block reasons title is kept and each reason becomes a domain object in the same
            // order; an empty reasons list gives an empty list.
            ChatBlockReasonsObject(it.title, it.reasons.map { reason ->
                // hasInput is sent as a byte flag, 1 meaning true
                ChatBlockReasonObject(reason.id, reason.title, reason.analyticsKey, reason.hasInput == 1.toByte())
            })
        }

    /**
     * Without an else branch this when must cover every MessageObject subtype, so a new subtype
     * fails to compile here until it gets a branch. Each branch passes the seven shared fields
     * positionally, then its own payload, so argument order must follow each Message constructor.
     * The sent message the source returns is converted back with PaymentMapper.toObject.
     */
    override fun sendMessage(message: MessageObject, chat: ChatObject): Single<MessageObject> =
        dataSource.sendMessage(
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
            ChatMapper.toRemoteChat(chat)
        )
            .map { PaymentMapper.toObject(it) }

    /**
     * lastId is handed to the source unchanged, and each returned message is converted in place,
     * keeping the list's order.
     */
    override fun loadChatHistory(chat: ChatObject, lastId: String): Single<List<MessageObject>> =
        dataSource.loadChatHistory(ChatMapper.toRemoteChat(chat), lastId)
            .map { messages -> messages.map { PaymentMapper.toObject(it) } }

    override fun receiveMessages(chat: ChatObject): Observable<ChatReceivableObject> =
        dataSource.receiveMessages(ChatMapper.toRemoteChat(chat))
            .map {
                // Message items become full domain messages and MessageSeen items keep only their
                // time; any other type throws, which ends the subscriber's stream with an error
                // rather than skipping the item.
                when (it) {
                    is Message -> PaymentMapper.toObject(it)
                    is MessageSeen -> MessageSeenObject(it.time)
                    else -> throw IllegalStateException("Cannot map ${it.javaClass.simpleName} to ChatReceivable!")
                }
            }

    /**
     * Each log entry is copied field by field; no filtering happens here.
     */
    override fun monitorXmppLogs(): Observable<XmppLogObject> =
        dataSource.monitorXmppLogs().map { XmppLogObject(it.time, it.type, it.text) }

    override fun archiveRoom(roomId: String): io.reactivex.Completable = dataSource.archiveRoom(roomId)

    override fun monitorUnreadMessages(): Observable<MessageObject> =
        dataSource.monitorUnreadMessages().map { PaymentMapper.toObject(it) }

    override fun clearChatUrl(): io.reactivex.Completable = dataSource.clearChatUrl()

    override fun isChatRateDialogVisible(): Single<Boolean> = dataSource.isChatRateDialogVisible()

    /**
     * Passes false to the converter, while getBasicRoomBySupportConfig passes true; apart from that flag, both turn the
     * loaded room into a ChatObject the same way.
     */
    override fun getCachedChat(roomId: String): Single<ChatObject> = dataSource.getCachedChat(roomId)
        .map { com.microsoft.clarity.oe.EntityMappers.chatObject(it, false) }

    /**
     * The six scalar fields go through the constructor, while predefined messages are set
     * afterwards, one PredefinedMessageObject per entry.
     */
    override fun getChatDetails(listingId: Long, lastMessage: String): Single<ChatDetailsObject> =
        dataSource.getChatDetails(listingId, lastMessage).map { details ->
            ChatDetailsObject(
                details.listingID, details.title, details.image, details.userId,
                details.priceString, details.dranoLinStatus
            ).apply {
                // A null list from the source stays null instead of becoming empty.
                predefinedMessages = details.predefinedMessages?.map { PredefinedMessageObject(it) }
            }
        }

    override fun getUserChatId(): Single<String> = dataSource.getUserChatId()

    override fun getBasicRoomBySupportConfig(roomId: String, userChatId: String): Single<ChatObject> =
        dataSource.getBasicRoomBySupportConfig(roomId, userChatId)
            .map { com.microsoft.clarity.oe.EntityMappers.chatObject(it, true) }

    override fun blockRoom(chatBlockRequestObject: ChatBlockRequestObject): io.reactivex.Completable =
        dataSource.blockRoom(chatBlockRequestObject)

    override fun setChatRateClicked(enabled: Boolean): io.reactivex.Completable = dataSource.setChatRateClicked(enabled)

    override fun discardShowChatRate(listingId: String): io.reactivex.Completable = dataSource.discardShowChatRate(listingId)
    /**
     * As with the history and sending calls, the chat is converted to its remote form before the
     * source sees it; lastId is forwarded unchanged.
     */
    override fun markChatAsRead(chat: ChatObject, lastId: String): io.reactivex.Completable = dataSource.markChatAsRead(ChatMapper.toRemoteChat(chat), lastId)

    override fun getChatUnread(roomId: String): Single<Int> = dataSource.getChatUnread(roomId)

    override fun shouldShowChatRate(chatObject: ChatObject): Single<Boolean> = dataSource.shouldShowChatRate(ChatMapper.toRemoteChat(chatObject))
    override fun unblockRoom(roomId: String): io.reactivex.Completable = dataSource.unblockRoom(roomId)

    /**
     * The part map may be null and is forwarded as is; from each upload result only the url is
     * emitted.
     */
    override fun uploadFile(
        map: Map<String, RequestBody>?, roomJid: String
    ): Observable<String> = dataSource.uploadFile(map, roomJid)
        .map { it.url }
}

/*
 * Adapts the chat data source to the domain chat repository. Calls go to its REST service, XMPP
 * service, DAO or its own methods, and results are mapped to domain objects. Outgoing domain
 * messages become remote Message types, and received or loaded messages come back through
 * toMessageObject. Stored rooms go through ChatEntity.toChatObject. Blocking and unblocking touch
 * local state only after the server call completes, and some calls first pass errors through the
 * CompletableUseCase error mappers.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.chat.ChatMarker
import com.lorvotro.data.datasource.chat.ChatRoomAction
import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.entity.mapper.toChat
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.domain.entity.chat.ChatAttributesObject
import com.lorvotro.domain.entity.chat.ChatRateObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.ChatSupportObject
import com.lorvotro.domain.entity.chat.DranoLinInfoObject
import com.lorvotro.data.entity.model.remote.chat.ChatBlockRequestBody
import com.lorvotro.data.entity.model.remote.chat.DiscardChatRateRequest
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.chat.MessageSeen
import com.lorvotro.domain.entity.chat.ChatBlockReasonObject
import com.lorvotro.domain.entity.chat.ChatBlockReasonsObject
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.domain.entity.chat.MessageSeenObject
import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject
import domain.ChatRepository
import javax.inject.Inject
import okhttp3.RequestBody
import org.osmdroid.tileprovider.modules.CompletableUseCase

/**
 * dataSource is kept as the marker type, so each method repeats the cast to SmartChatDataSource.
 * That cast throws ClassCastException when another implementation is injected.
 */
class SmartChatRepository @Inject constructor(
    private val dataSource: ChatMarker
) : ChatRepository {

    /**
     * Errors from the call go through the single error mapper before mapping. The reasons keep the
     * order the response gives.
     */
    override fun getBlockReasons() =
        CompletableUseCase.mapSingleErrors((dataSource as SmartChatDataSource).chatDataService.getBlockReasons())
            .map {
                ChatBlockReasonsObject(it.title, it.reasons.map { reason ->
                    // hasInput is sent as a byte flag, 1 meaning true
                    ChatBlockReasonObject(reason.id, reason.title, reason.analyticsKey, reason.hasInput == 1.toByte())
                })
            }

    /**
     * The room by its id, as the single-room lookup finds it (the local cache, else the server's room); each result
     * goes through a fresh CachedChatMapper.
     */
    override fun getCachedChat(roomId: String) =
        (dataSource as SmartChatDataSource).getBasicRoomBySupportConfig(roomId, "")
            .map { cache -> cache.toChatObject() }

    /**
     * Builds the remote message of the same kind from the domain one. Because this when is an
     * expression with no else, a new MessageObject kind will not compile until it is handled here
     * and in toMessageObject. The message the XMPP service returns is mapped back to the domain
     * form.
     */
    override fun sendMessage(message: MessageObject, chat: ChatObject) =
        (dataSource as SmartChatDataSource).chatXmppService
            .sendMessage(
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
                chat.toChat()
            )
            .map { sent -> sent.toMessageObject() }

    /**
     * Unlike getCachedChat, this passes the caller's userChatId through; both map the stored room
     * with toChatObject.
     */
    override fun getBasicRoomBySupportConfig(roomId: String, userChatId: String) =
        (dataSource as SmartChatDataSource).getBasicRoomBySupportConfig(roomId, userChatId)
            .map { entity -> entity.toChatObject() }

    /**
     * Each unread message emitted by the XMPP service is mapped to its domain kind.
     */
    override fun monitorUnreadMessages() =
        (dataSource as SmartChatDataSource).chatXmppService.monitorUnreadMessages()
            .map { it.toMessageObject() }

    /**
     * lastId is passed to the XMPP service unchanged. Each emitted page is mapped message by
     * message, in order.
     */
    override fun loadChatHistory(chat: ChatObject, lastId: String) =
        (dataSource as SmartChatDataSource).chatXmppService.loadChatHistory(chat.toChat(), lastId)
            .map { messages -> messages.map { it.toMessageObject() } }

    override fun receiveMessages(chat: ChatObject) =
        (dataSource as SmartChatDataSource).chatXmppService.receiveMessages(chat.toChat())
            .map {
                // Only Message and MessageSeen are mapped; any other receivable ends the stream
                // with IllegalStateException.
                when (it) {
                    is Message -> it.toMessageObject()
                    is MessageSeen -> MessageSeenObject(it.time)
                    else -> throw IllegalStateException("Cannot map ${it.javaClass.simpleName} to ChatReceivable!")
                }
            }

    /**
     * The single becomes an observable that emits one details object and completes. Errors are not
     * passed through an error mapper here, unlike getBlockReasons.
     */
    override fun getChatDetails(roomId: Long, lastMessage: String) =
        (dataSource as SmartChatDataSource).chatDataService.getChatDetails(roomId,
            lastMessage).toObservable()
            .map { details ->
                ChatDetailsObject(
                    details.listingID, details.title, details.image, details.userId,
                    details.priceString, details.dranoLinStatus
                ).apply {
                    // Stays null when the response has no predefined messages.
                    predefinedMessages = details.predefinedMessages?.map { PredefinedMessageObject(it) }
                }
            }

    /**
     * Upload errors go through the observable error mapper, and only the uploaded file's url is
     * emitted.
     */
    override fun uploadFile(map: Map<String, RequestBody>, roomJid: String) =
        CompletableUseCase.mapObservableErrors((dataSource as SmartChatDataSource).chatDataService.uploadFile(map, roomJid))
            .map { it.url }

    /**
     * Each log entry is copied into an XmppLogObject with its time, type and text.
     */
    override fun monitorXmppLogs() =
        (dataSource as SmartChatDataSource).monitorXmppLogs()
            .map { XmppLogObject(it.time, it.type, it.text) }

    override fun archiveRoom(roomId: String) =
        (dataSource as SmartChatDataSource).chatDataService.archiveRoom(roomId)

    /**
     * The local room is marked blocked only after the server call completes, so an error leaves
     * the stored row unchanged. dataSource.chatDao compiles because the cast earlier in this
     * expression smart-casts the private val.
     */
    override fun blockRoom(request: ChatBlockRequestObject) =
        (dataSource as SmartChatDataSource).chatDataService.blockRoom(
            request.roomId, ChatBlockRequestBody(request.reason.id, request.reason.inputText)
        ).doOnComplete { dataSource.chatDao.blockByRoomId(request.roomId) }

    /**
     * Only after the server confirms does ChatRoomAction run, built with the data source, the room
     * id and 0.
     */
    override fun unblockRoom(roomId: String) =
        (dataSource as SmartChatDataSource).chatDataService.unblockRoom(roomId)
            .doOnComplete(ChatRoomAction(dataSource, roomId, 0))

    override fun clearChatUrl() = (dataSource as SmartChatDataSource).chatXmppService.clearChatUrl()

    /**
     * The listing id is wrapped in a DiscardChatRateRequest body for the service.
     */
    override fun discardShowChatRate(listingId: String) =
        (dataSource as SmartChatDataSource).chatDataService.discardShowChatRate(DiscardChatRateRequest(listingId))

    override fun isChatRateDialogVisible() = (dataSource as SmartChatDataSource).isChatRateDialogVisible()

    override fun getChatUnread(roomId: String) = (dataSource as SmartChatDataSource).getChatUnread(roomId)

    override fun getUserChatId() = (dataSource as SmartChatDataSource).getUserChatId()

    /**
     * The domain chat is converted with toChat before the data source decides, as in
     * markChatAsRead below.
     */
    override fun shouldShowChatRate(chat: ChatObject) =
        (dataSource as SmartChatDataSource).shouldShowChatRate(chat.toChat())

    override fun markChatAsRead(chat: ChatObject, lastMessageId: String) =
        (dataSource as SmartChatDataSource).markChatAsRead(chat.toChat(), lastMessageId)

    override fun setChatRateClicked(clicked: Boolean) =
        (dataSource as SmartChatDataSource).setChatRateClicked(clicked)

    /** Each remote message becomes the domain message of the same kind, field for field. */
    private fun Message.toMessageObject(): MessageObject = when (this) {
        is Message.TextMessage -> MessageObject.TextMessageObject(
            id, resultId, roomId, owner, time, status, listingId, body
        )
        is Message.LocationMessage -> MessageObject.LocationMessageObject(
            id, resultId, roomId, owner, time, status, listingId, lat, lng
        )
        is Message.ImageMessage -> MessageObject.ImageMessageObject(
            id, resultId, roomId, owner, time, status, listingId, uploadState, url
        )
    }
}

/** A stored room as the chat screens show it; rate settings come along only when stored. */
internal fun ChatEntity.toChatObject(): ChatObject = ChatObject(
    listingId = listingId,
    roomId = roomJid,
    title = title,
    image = image,
    price = price,
    nickname = nickname,
    preview = preview,
    timestamp = timestamp,
    mine = isOwner,
    unread = unreadCount,
    lastMessageId = lastMessageId,
    status = ChatStatus.fromValue(status),
    dranoLinInfo = dranoLinInfo?.run { DranoLinInfoObject(icon, title, percent) },
    attributes = rateInfo?.run {
        // attributes is null when rateInfo is null, in the same way dranoLinInfo is null without
        // stored info.
        ChatAttributesObject(ChatRateObject(showInterval, showMsgCount, discardedRateAt), hideCallButton)
    },
    supportChat = ChatSupportObject(chatSupportAttr.message, chatSupportAttr.isSupport),
    active = active
)

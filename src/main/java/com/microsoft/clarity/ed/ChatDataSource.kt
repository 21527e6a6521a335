package com.microsoft.clarity.ed

import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.entity.model.remote.chat.ChatBlockReasons
import com.lorvotro.data.entity.model.remote.chat.ChatBlockRequestBody
import com.lorvotro.data.entity.model.remote.mychats.ChatDetails
import com.lorvotro.data.entity.model.remote.chat.ChatReceivable
import com.lorvotro.data.entity.model.remote.chat.DiscardChatRateRequest
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.chat.UploadFile
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import org.osmdroid.tileprovider.modules.CompletableUseCase

/**
 * The chat data source in the form the older ChatRepositoryImpl calls, on the built source's chat
 * API, xmpp service and room table (the same calls SmartChatRepository makes).
 */
class ChatDataSource(private val source: SmartChatDataSource) {
    fun getBlockReasons(): Single<ChatBlockReasons> = CompletableUseCase.mapSingleErrors(source.chatDataService.getBlockReasons())

    /** Sends the message in the chat; the sent message comes back. */
    fun sendMessage(message: Message, chat: Chat): Single<Message> = source.chatXmppService.sendMessage(message, chat)

    /** The chat's history before [lastId]. */
    fun loadChatHistory(chat: Chat, lastId: String): Single<List<Message>> = source.chatXmppService.loadChatHistory(chat, lastId)

    /** The chat's incoming messages and seen marks. */
    fun receiveMessages(chat: Chat): Observable<ChatReceivable> = source.chatXmppService.receiveMessages(chat)

    /** The xmpp log lines, when the log view is enabled. */
    fun monitorXmppLogs(): Observable<XmppLog> = source.monitorXmppLogs()

    fun archiveRoom(roomId: String): Completable = source.chatDataService.archiveRoom(roomId)

    /** Messages arriving in any room. */
    fun monitorUnreadMessages(): Observable<Message> = source.chatXmppService.monitorUnreadMessages()

    /** Forgets the stored chat server address. */
    fun clearChatUrl(): Completable = source.chatXmppService.clearChatUrl()

    /** Whether the chat-rate dialog may show. */
    fun isChatRateDialogVisible(): Single<Boolean> = source.isChatRateDialogVisible()

    /** The stored room. */
    fun getCachedChat(roomId: String): Single<ChatEntity> = source.chatDao.selectByRoomId(roomId = roomId)

    fun getChatDetails(listingId: Long, lastMessage: String): Single<ChatDetails> =
        source.chatDataService.getChatDetails(listingId, lastMessage)

    /** The user's chat id. */
    fun getUserChatId(): Single<String> = source.getUserChatId()

    /** The room as the support settings have it. */
    fun getBasicRoomBySupportConfig(roomId: String, userChatId: String): Single<ChatEntity> = source.getBasicRoomBySupportConfig(roomId, userChatId)

    /** Blocks the room for the chosen reason. */
    fun blockRoom(request: ChatBlockRequestObject): Completable =
        source.chatDataService.blockRoom(request.roomId, ChatBlockRequestBody(request.reason.id, request.reason.inputText))

    /** Stores whether the chat-rate dialog was clicked. */
    fun setChatRateClicked(enabled: Boolean): Completable = source.setChatRateClicked(enabled)

    /** No more chat-rate dialog for the listing. */
    fun discardShowChatRate(listingId: String): Completable = source.chatDataService.discardShowChatRate(DiscardChatRateRequest(listingId))

    /** Marks the chat read up to [lastId]. */
    fun markChatAsRead(chat: Chat, lastId: String): Completable = source.markChatAsRead(chat, lastId)

    /** The room's unread count. */
    fun getChatUnread(roomId: String): Single<Int> = source.getChatUnread(roomId)

    /** Whether the chat-rate dialog should show for the chat. */
    fun shouldShowChatRate(chat: Chat): Single<Boolean> = source.shouldShowChatRate(chat)

    fun unblockRoom(roomId: String): Completable = source.chatDataService.unblockRoom(roomId)

    /** Uploads the parts (none when absent) to the room. */
    fun uploadFile(map: Map<String, RequestBody>?, roomJid: String): Observable<UploadFile> =
        CompletableUseCase.mapObservableErrors(source.chatDataService.uploadFile(map.orEmpty(), roomJid))
}

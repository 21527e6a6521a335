package com.lorvotro.data.repository

import com.lorvotro.data.datasource.chat.ChatMarker
import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.entity.mapper.toChat
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject
import domain.ChatRepository
import javax.inject.Inject
import okhttp3.RequestBody
import org.osmdroid.tileprovider.modules.d

/**
 * Every method casts dataSource to SmartChatDataSource, so any other ChatMarker implementation
 * throws ClassCastException on first call.
 */
class SmartChatRepository @Inject constructor(
    private val dataSource: ChatMarker
) : ChatRepository {

    override fun getBlockReasons() =
        d.u((dataSource as SmartChatDataSource).chatDataService.getBlockReasons())
            .map(::BlockReasonsMapper)

    /**
     * Looks up the local cache by room id; each result goes through a fresh CachedChatMapper.
     */
    override fun getCachedChat(roomId: String) =
        (dataSource as SmartChatDataSource).chatDao.selectByRoomId(roomId = roomId)
            .map { cache -> CachedChatMapper().invoke(cache) }

    /**
     * This when is used as an expression without else, so adding a MessageObject subtype will not
     * compile until a branch is added. Each branch passes the shared fields in the same order, id,
     * resultId, owner, roomId, time, status, listingId, then the type-specific ones.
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
            .map { pair -> SendMessageMapper().invoke(pair) }

    override fun getBasicRoomBySupportConfig(roomId: String, userChatId: String) =
        (dataSource as SmartChatDataSource).getBasicRoomBySupportConfig(roomId, userChatId)
            .map(::BasicRoomBySupportConfigMapper)

    override fun monitorUnreadMessages() =
        (dataSource as SmartChatDataSource).chatXmppService.monitorUnreadMessages()
            .map(::UnreadMessagesMapper)

    override fun loadChatHistory(chat: ChatObject, lastId: String) =
        (dataSource as SmartChatDataSource).chatXmppService.loadChatHistory(chat.toChat(), lastId)
            .map(::ChatHistoryMapper)

    override fun receiveMessages(chat: ChatObject) =
        (dataSource as SmartChatDataSource).chatXmppService.receiveMessages(chat.toChat())
            .map(::ReceiveMessagesMapper)

    /**
     * Here the room id is a Long, while getCachedChat and getBasicRoomBySupportConfig take it as a
     * String.
     */
    override fun getChatDetails(roomId: Long, lastMessage: String) =
        (dataSource as SmartChatDataSource).chatDataService.getChatDetails(roomId,
            lastMessage)
            .map(::ChatDetailsMapper)

    override fun uploadFile(map: Map<String, RequestBody>, roomJid: String) =
        d.t((dataSource as SmartChatDataSource).chatDataService.uploadFile(map, roomJid))
            .map(::UploadFileMapper)

    override fun monitorXmppLogs() =
        (dataSource as SmartChatDataSource).monitorXmppLogs()
            .map(::XmppLogsMapper)
}

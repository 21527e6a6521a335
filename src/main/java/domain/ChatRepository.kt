/*
 * Chat operations come in three shapes. Untyped Rx streams cover block reasons, chat details and
 * uploads. Completable commands cover archive, block, unblock, clearing the chat url, marking read
 * and chat-rate flags. Several methods return Any, which callers must cast to use. Typed Singles
 * answer the unread count, the user's chat id and whether the chat-rate dialog should show.
 */
package domain

import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody


interface ChatRepository {
    fun getBlockReasons(): Single<*>
    fun getCachedChat(roomId: String): Any
    fun sendMessage(message: MessageObject, chat: ChatObject): Any
    fun getBasicRoomBySupportConfig(roomId: String, userChatId: String): Any
    fun monitorUnreadMessages(): Any
    fun loadChatHistory(chat: ChatObject, lastId: String): Any
    fun receiveMessages(chat: ChatObject): Any
    fun getChatDetails(roomId: Long, lastMessage: String): Observable<*>
    /**
     * Takes multipart form parts as a map from part name to OkHttp RequestBody, together with the
     * room's jid.
     */
    fun uploadFile(map: Map<String, RequestBody>, roomJid: String): Observable<*>
    fun monitorXmppLogs(): Any
    fun archiveRoom(roomId: String): Completable
    fun blockRoom(request: ChatBlockRequestObject): Completable
    fun unblockRoom(roomId: String): Completable
    fun clearChatUrl(): Completable
    fun discardShowChatRate(listingId: String): Completable
    fun isChatRateDialogVisible(): Single<Boolean>
    fun getChatUnread(roomId: String): Single<Int>
    fun getUserChatId(): Single<String>
    fun shouldShowChatRate(chat: ChatObject): Single<Boolean>
    fun markChatAsRead(chat: ChatObject, lastMessageId: String): Completable
    fun setChatRateClicked(clicked: Boolean): Completable
}

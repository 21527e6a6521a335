/*
 * Declares the chat operations as RxJava types. One-result reads return Single, and actions with
 * no result return Completable. The ongoing feeds return Observable: a chat's incoming items,
 * messages in any room, xmpp log entries and the strings an upload emits. Apart from uploadFile's
 * okhttp request parts, every argument and result is a domain entity, a String, a number or a
 * Boolean.
 */
package com.microsoft.clarity.cf

import com.lorvotro.domain.entity.chat.ChatBlockReasonsObject
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatReceivableObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.XmppLogObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody

/**
 * The chat repository in the form the older ChatRepositoryImpl implements (the current app's is
 * domain.ChatRepository).
 */
interface ChatRepository {
    fun getBlockReasons(): Single<ChatBlockReasonsObject>
    fun sendMessage(message: MessageObject, chat: ChatObject): Single<MessageObject>
    /**
     * This and markChatAsRead both take the chat together with a String lastId position.
     */
    fun loadChatHistory(chat: ChatObject, lastId: String): Single<List<MessageObject>>
    fun receiveMessages(chat: ChatObject): Observable<ChatReceivableObject>
    fun monitorXmppLogs(): Observable<XmppLogObject>
    fun archiveRoom(roomId: String): Completable
    fun monitorUnreadMessages(): Observable<MessageObject>
    fun clearChatUrl(): Completable
    fun isChatRateDialogVisible(): Single<Boolean>
    fun getCachedChat(roomId: String): Single<ChatObject>
    fun getChatDetails(listingId: Long, lastMessage: String): Single<ChatDetailsObject>
    fun getUserChatId(): Single<String>
    fun getBasicRoomBySupportConfig(roomId: String, userChatId: String): Single<ChatObject>
    fun blockRoom(chatBlockRequestObject: ChatBlockRequestObject): Completable
    fun setChatRateClicked(enabled: Boolean): Completable
    fun discardShowChatRate(listingId: String): Completable
    fun markChatAsRead(chat: ChatObject, lastId: String): Completable
    fun getChatUnread(roomId: String): Single<Int>
    fun shouldShowChatRate(chatObject: ChatObject): Single<Boolean>
    fun unblockRoom(roomId: String): Completable
    /**
     * The map is nullable, so a call may pass no parts at all; the room is named by its jid here,
     * not by the roomId the other methods take.
     */
    fun uploadFile(map: Map<String, RequestBody>?, roomJid: String): Observable<String>
}

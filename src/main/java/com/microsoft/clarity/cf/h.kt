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
 * domain.ChatRepository, with these calls under their names: r sendMessage, s loadChatHistory,
 * t receiveMessages, a monitorXmppLogs, b monitorUnreadMessages, c clearChatUrl, e
 * isChatRateDialogVisible, f getCachedChat, j getUserChatId, k getBasicRoomBySupportConfig, l
 * blockRoom, m setChatRateClicked, d discardShowChatRate, p markChatAsRead, o getChatUnread, q
 * shouldShowChatRate).
 */
interface h {
    fun getBlockReasons(): Single<ChatBlockReasonsObject>
    fun r(message: MessageObject, chat: ChatObject): Single<MessageObject>
    fun s(chat: ChatObject, lastId: String): Single<List<MessageObject>>
    fun t(chat: ChatObject): Observable<ChatReceivableObject>
    fun a(): Observable<XmppLogObject>
    fun archiveRoom(roomId: String): Completable
    fun b(): Observable<MessageObject>
    fun c(): Completable
    fun e(): Single<Boolean>
    fun f(roomId: String): Single<ChatObject>
    fun getChatDetails(listingId: Long, lastMessage: String): Single<ChatDetailsObject>
    fun j(): Single<String>
    fun k(roomId: String, userChatId: String): Single<ChatObject>
    fun l(chatBlockRequestObject: ChatBlockRequestObject): Completable
    fun m(enabled: Boolean): Completable
    fun d(listingId: String): Completable
    fun p(chat: ChatObject, lastId: String): Completable
    fun o(roomId: String): Single<Int>
    fun q(chatObject: ChatObject): Single<Boolean>
    fun unblockRoom(roomId: String): Completable
    fun uploadFile(map: Map<String, RequestBody>?, roomJid: String): Observable<String>
}

package domain

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MessageObject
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
    fun uploadFile(map: Map<String, RequestBody>, roomJid: String): Observable<*>
    fun monitorXmppLogs(): Any
}

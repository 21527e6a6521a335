/*
 * Contract for the XMPP side of chat, separate from the REST calls. It offers streams of log
 * entries, unread messages, incoming items and connection status, along with connection start,
 * stop and unregister, history loading, sending and read marking. loadChatHistory and
 * markChatAsRead take a lastMessageId string with the chat, and sendMessage accepts a null chat.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.chat.ChatReceivable
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.domain.entity.chat.ConnectionStatus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ChatXmppService {
    fun monitorXmppLogs(): Observable<XmppLog>
    fun monitorUnreadMessages(): Observable<Message>
    fun monitorMessages(): Observable<ChatReceivable>
    fun observeConnectionStatus(): Observable<ConnectionStatus>
    fun loadChatHistory(chat: Chat, lastMessageId: String): Single<List<Message>>
    fun receiveMessages(chat: Chat): Observable<ChatReceivable>
    fun start(): Completable
    fun stop(): Completable
    fun unregister(): Completable
    fun getChatHistoryMessageCountObservable(chat: Chat): Single<Int>
    fun checkNotificationRegistration(): Completable
    fun sendMessage(message: Message, chat: Chat?): Single<Message>
    fun markChatAsRead(chat: Chat, lastMessageId: String): Completable
    fun clearChatUrl(): Completable
}

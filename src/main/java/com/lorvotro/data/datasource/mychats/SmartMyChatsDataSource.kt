/*
 * Serves chat lists from the local ChatTransactionDao and fills that store from ChatDataService
 * rooms, so getChats streams reflect whatever fetchChats writes. fetchChats turns each room into a
 * ChatItem. The first page replaces all stored chats and adds the support chat, while later pages
 * are inserted alongside them. start, resume, pause and stop hand off to XmppService, and connect
 * starts the service before streaming its connection status.
 */
package com.lorvotro.data.datasource.mychats

import com.google.gson.Gson
import app.db.dao2.ChatTransactionDao
import com.microsoft.clarity.entity.ChatItem
import com.microsoft.clarity.mapper.toChatItem
import com.microsoft.clarity.mychats.ChatsDataSource
import com.microsoft.clarity.parser.PreviewParser
import com.microsoft.clarity.xmpp.XmppService
import com.lorvotro.data.extension.wrapCompletable
import com.lorvotro.data.extension.wrapFlowable
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.domain.entity.chat.ConnectionStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable

class SmartMyChatsDataSource(
    private val xmppService: XmppService,
    private val chatDataService: ChatDataService,
    private val chatDao: ChatTransactionDao,
    private val gson: Gson
) : ChatsDataSource {

    override fun getChats(type: String?, direct: Boolean?): Flowable<List<ChatItem>> {

        return when {
            // Only "buy" and "sell" filter by type, with true meaning sell. Any other non-null
            // type filters by direct instead, so "rent" gives getChatsByDirect(direct). A null
            // type returns all chats and ignores direct.
            type != null -> if (type == "buy" || type == "sell") chatDao.getChatsByType(type == "sell")
                .wrapFlowable() else chatDao.getChatsByDirect(direct).wrapFlowable()
            else -> chatDao.getAllChats().wrapFlowable()
        }

    }

    override fun fetchChats(
        page: Int,
        onFirstPage: Boolean,
        type: String?,
        direct: Boolean?,
        sevenVisions: Boolean?,
        adDiscoveries: Boolean?,
        firstChat: Boolean?,
        inbox: Boolean?
    ): Completable {

        // Callers get only completion or an error; the chat data reaches them through the store
        // that getChats reads.
        return CompletableFromSingle(
            chatDataService.getRooms(
                page, type, direct, sevenVisions, adDiscoveries, firstChat,
                inbox
            )
                .i { data ->

                    val chatItems = data.chatData.list.map { body ->
                        body.toChatItem(
                            PreviewParser.parse(body.preview),
                            gson = gson,
                            isSupport = false
                        )
                    }.toMutableList()

                    // The first page replaces the cached rooms and carries the support chat
                    if (onFirstPage) {
                        // supportChat may be absent, which leaves ai null so only the room list is
                        // stored.
                        val ai = data
                            .chatData
                            .supportChat?.let {
                                val preview = PreviewParser.parse(it.preview)
                                it.toChatItem(
                                    preview,
                                    gson = gson,
                                    isSupport = true
                                )
                            }
                        ai?.let {
                            // The support chat is placed after the regular rooms of page one.
                            chatItems.add(it)
                        }
                        chatDao.replaceAll(chatItems)
                    } else {
                        // Later pages add to the stored chats rather than replacing them, so the
                        // list grows page by page.
                        chatDao.insertAll(chatItems)
                    }
                }
        ).wrapCompletable()
    }

    override fun start(): Completable {
        return xmppService.start()
    }

    override fun resume(): Completable {
        return xmppService.resume()
    }

    override fun pause(): Completable {
        return xmppService.pause()
    }

    override fun stop(): Completable {
        return xmppService.stop()
    }

    override fun connect(): Observable<ConnectionStatus> {
        // The status stream is subscribed only after start completes; if start fails, that error
        // is emitted and no status is observed.
        return CompletableAndThenObservable(xmppService.start(), xmppService.observeConnectionStatus())
    }

}

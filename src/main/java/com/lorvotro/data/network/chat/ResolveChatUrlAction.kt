/*
 * The first time it runs, copies the chat server and port from preferences into
 * ChatXmppServiceImpl's static chatServer and chatPort, then succeeds at once. Once both are set,
 * preferences are not read again.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ResolveChatUrlAction(
    private val service: ChatXmppServiceImpl
) : (Unit) -> SingleSource<out Unit> {
    override fun invoke(it: Unit): Single<out Unit> {
        Log.d("ChatXmppServiceImpl", "getChatUrlAndPort()")
        return if (ChatXmppServiceImpl.chatServer != null && ChatXmppServiceImpl.chatPort != null) {
            Single.just(Unit)
        }
        else {
            service.xmppLogSubject.onNext(XmppLog(Description = "getting chat url and port...", Code = XmppLogType.SystemLog))

            val (server, port) = service.preferences.run {
                // Throws NullPointerException if preferences hold no chat server. The port is
                // copied as it is, with no null check.
                val server = chatServer!!
                val port = chatPort
                server to port
            }

            ChatXmppServiceImpl.chatServer = server
            ChatXmppServiceImpl.chatPort = port
            Single.just(Unit)
        }
    }
}

/*
 * Starts the XMPP connection held by ChatXmppServiceImpl. It reads the connection that
 * PrepareConnectionAction must already have stored. If it is not yet connected, it publishes a log
 * entry and a Connecting status before a blocking connect. If it is already connected, it goes
 * straight to handleConnected.
 */
package com.lorvotro.data.network.chat

import android.util.Log

import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.ConnectionStatus
import com.lorvotro.domain.entity.chat.XmppLogType

import analytics.bump.TypedEvent as ConnectionErrorEvent

internal class ConnectAction(private val impl: ChatXmppServiceImpl) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // A missing connection means preparation did not run first, so this fails instead of
        // creating one.
        val connection = impl.connection ?: throw IllegalStateException("Connection must not be null.")
        if (!connection.isConnected) {
            Log.d("ChatXmppServiceImpl", "connect()")
            impl.xmppLogSubject.onNext(
                XmppLog(
                    type = XmppLogType.SystemLog,
                    message = "connecting...",
                )
            )
            try {
                impl.connectionStatusSubject.onNext(ConnectionStatus.Connecting)
                connection.connect()
            } catch (e: Exception) {
                // The analytics event gets the exception message, or "n/a" via orDefault. The
                // exception is then rethrown, so callers still see the failure.
                impl.analyticsDispatcher?.dispatch(ConnectionErrorEvent(e.message.orDefault("n/a"), 6))
                throw e
            }
        } else {
            impl.handleConnected()
        }
    }
}

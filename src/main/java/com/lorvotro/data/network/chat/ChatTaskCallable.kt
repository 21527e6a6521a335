/*
 * Runs one chat task as a Callable chosen by kind: 0 marks the service as starting, 1 opens the
 * connection, 2 schedules a reconnect, and any other value logs in on the already open connection.
 * The login step needs openConnection to have run first and throws otherwise.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType
import errors.ErrorEvent
import analytics.bump.TypedEvent
import java.util.concurrent.Callable
import org.jivesoftware.smack.SmackException

class ChatTaskCallable(
        val service: ChatXmppServiceImpl,
        val kind: Int) : Callable<Unit> {

    override fun call() {
        when (kind) {
            1 -> service.openConnection()
            2 -> service.scheduleReconnect()
            0 -> {
                Log.d("ChatXmppServiceImpl", "start()")
                service.updateStartState(ChatStartState.STARTING)
            }
            else -> {
                val analytics = service.analytics
                val connection = service.xmppConnection
                // Both checks throw IllegalStateException, so a missing or disconnected connection
                // fails the task instead of attempting login.
                checkNotNull(connection) { "Connection must not be null." }
                check(connection.isConnected) { "The connection must have been established by now." }
                // An already authenticated connection returns without logging in again.
                if (!connection.isAuthenticated) {
                    Log.d("ChatXmppServiceImpl", "login()")
                    service.xmppLogSubject.onNext(XmppLog(
                            type = XmppLogType.SystemLog,
                            message = "login in process..."
                    ))
                    // AlreadyConnectedException is swallowed. Any other exception dispatches an
                    // ErrorEvent with its message, or n/a when the message is null, and is then
                    // rethrown.
                    try {
                        connection.login()
                        analytics?.dispatch(TypedEvent(23))
                    } catch (e: SmackException.AlreadyConnectedException) {
                        // ignore
                    } catch (e: Exception) {
                        analytics?.dispatch(ErrorEvent(e.message.orDefault("n/a"), 5))
                        throw e
                    }
                }
            }
        }
    }

}

/*
 * Runs one of four chat lifecycle steps on ChatXmppServiceImpl as an RxJava Action, chosen by
 * kind: 0 finishes a start, 1 marks a disposed start request as stopped, 2 clears the active room,
 * and any other value stops the service. Every step works directly on the service's public fields,
 * so the service holds all the state. The start step needs openConnection to have set
 * xmppConnection. The stop step resets every field before it tears down the old connection.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.ConnectionStatus
import com.lorvotro.domain.entity.chat.XmppLogType
import analytics.bump.TypedEvent
import io.reactivex.functions.Action
import io.sentry.android.core.SentryLogcatAdapter

class ChatLifecycleAction(
        val service: ChatXmppServiceImpl,
        val kind: Int) : Action {

    override fun run() {
        when (kind) {
            1 -> {
                Log.d("ChatXmppServiceImpl", "Chat start request is disposed.")
                service.updateStartState(ChatStartState.STOPPED)
            }
            2 -> {
                service.activeRoomId = null
            }
            0 -> {
                Log.d("ChatXmppServiceImpl", "monitorMessagesUpdateRooms()")
                // Subscribes to incoming messages, keeps those MonitorRoomsFilter lets through,
                // maps them with ChatMonitorRoomsMapper and runs MonitorRoomsFlatMapper's
                // completable for each. Errors are only printed. The subscription goes into
                // disposables so that stop can clear it.
                service.disposables.add(service.monitorMessages()
                        .filter(MonitorRoomsFilter)
                        .map(ChatMonitorRoomsMapper)
                        .flatMapCompletable(MonitorRoomsFlatMapper(service))
                        .subscribe({}, { throwable ->
                            throwable.printStackTrace()
                        }))
                service.openConnection()

                val stanzaSendingListener = service.stanzaSendingListener
                val syncStanzaListener = service.syncStanzaListener

                val connection = service.xmppConnection
                // Throws IllegalStateException if openConnection left no connection; the monitor
                // subscription added above stays in disposables.
                check(connection != null) { "Connection must not be null." }

                val analytics = service.analytics
                // The event is dispatched only when an analytics object is set.
                analytics?.dispatch(TypedEvent(24))

                // Removing before adding keeps a repeated start from registering the same listener
                // twice; both listeners are registered with an AcceptAllStanzaFilter.
                connection.removeSyncStanzaListener(syncStanzaListener)
                connection.addSyncStanzaListener(syncStanzaListener, AcceptAllStanzaFilter())

                connection.removeStanzaSendingListener(stanzaSendingListener)
                connection.addStanzaSendingListener(stanzaSendingListener, AcceptAllStanzaFilter())

                // The started state and the Connected status are published only after both
                // listeners are in place.
                service.updateStartState(ChatStartState.STARTED)
                service.connectionStatusSubject.onNext(ConnectionStatus.Connected)
                Log.d("ChatXmppServiceImpl", "Successfully started chat service.")
                service.xmppLogSubject.onNext(XmppLog(
                        type = XmppLogType.SystemLog,
                        message = "Successfully started chat service."
                ))
            }
            else -> {
                Log.d("ChatXmppServiceImpl", "stop()")
                val disposables = service.disposables
                val xmppLogSubject = service.xmppLogSubject
                // Clearing disposables first ends the message monitor and any other tracked
                // subscriptions before the fields they read are reset.
                disposables.clear()
                service.updateStartState(ChatStartState.STOPPED)
                service.supportUser = null
                // The connection is kept in a local so it can still be disconnected after the
                // field is nulled.
                val connection = service.xmppConnection
                service.connectionConfig = null
                service.xmppConnection = null
                try {
                    // A failure to disable reconnection is printed and does not stop the rest of
                    // the reset.
                    service.reconnectionManager?.disableAutomaticReconnection()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                service.reconnectionManager = null
                service.activeRoomId = null
                service.historyRequest = null
                service.joinedRooms.clear()
                service.historyRoom = null

                // A disconnect failure is logged and rethrown after the listeners are removed;
                // all service fields are already reset by then.
                if (connection != null) {
                    try {
                        // A connection that is no longer connected skips disconnect but still logs
                        // success and has its listeners removed.
                        if (connection.isConnected) {
                            connection.disconnect()
                        }
                        Log.d("ChatXmppServiceImpl", "Successfully disconnected.")
                        xmppLogSubject.onNext(XmppLog(
                                type = XmppLogType.SystemLog,
                                message = "Successfully disconnected."
                        ))
                    } catch (e: Throwable) {
                        val message = "Failed to disconnect: ${e.message}"
                        SentryLogcatAdapter.e("ChatXmppServiceImpl", message)
                        xmppLogSubject.onNext(XmppLog(
                                type = XmppLogType.SystemLog,
                                message = message
                        ))
                        connection.removeSyncStanzaListener(service.syncStanzaListener)
                        connection.removeStanzaSendingListener(service.stanzaSendingListener)
                        throw e
                    }

                    connection.removeSyncStanzaListener(service.syncStanzaListener)
                    connection.removeStanzaSendingListener(service.stanzaSendingListener)
                }
            }

        }
    }

}

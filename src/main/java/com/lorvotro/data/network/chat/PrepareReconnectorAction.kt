/*
 * Creates the Smack reconnection manager for the prepared connection once. It registers the
 * service as reconnection listener and turns on automatic reconnection. It needs
 * PrepareConnectionAction to have run and does nothing once a manager is stored.
 */
package com.lorvotro.data.network.chat

import android.util.Log

import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType

import org.jivesoftware.smack.ReconnectionManager

internal class PrepareReconnectorAction(private val impl: ChatXmppServiceImpl) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (impl.reconnectionManager == null) {
            Log.d("ChatXmppServiceImpl", "prepareReconnector()")
            impl.xmppLogSubject.onNext(
                XmppLog(
                    type = XmppLogType.SystemLog,
                    message = "preparing reconnector...",
                )
            )
            val connection =
                impl.connection ?: throw IllegalStateException("Connection must not be null.")
            val instanceFor = ReconnectionManager.getInstanceFor(connection)
            instanceFor.addReconnectionListener(impl)
            // This changes the global default for managers created later. The manager created
            // above is enabled explicitly below.
            ReconnectionManager.setEnabledPerDefault(true)
            impl.reconnectionManager = instanceFor
            instanceFor.enableAutomaticReconnection()
        }
    }
}

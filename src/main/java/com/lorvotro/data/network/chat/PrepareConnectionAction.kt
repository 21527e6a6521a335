/*
 * Builds the XMPP TCP connection once and stores it on ChatXmppServiceImpl. Later calls do nothing
 * while a connection exists. The configuration must already be set. The connection is stored only
 * after every step succeeds, so a failure leaves it null and the next call tries again.
 */
package com.lorvotro.data.network.chat

import android.util.Log

import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType

import org.jivesoftware.smack.android.AndroidSmackInitializer
import org.jivesoftware.smack.tcp.XMPPTCPConnection

internal class PrepareConnectionAction(private val impl: ChatXmppServiceImpl) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (impl.connection == null) {
            Log.d("ChatXmppServiceImpl", "prepareConnection()")
            impl.xmppLogSubject.onNext(
                XmppLog(
                    type = XmppLogType.SystemLog,
                    logMessage = "preparing connection...",
                )
            )
            val configuration =
                impl.configuration ?: throw IllegalStateException("Configuration configuration must not be null.")
            // This blocks until the config source emits its first value. firstOrError fails if the
            // stream completes without emitting, and blockingGet rethrows that error.
            val isOverrideDnsEnabled =
                impl.configDataSource.observeConfig(false).firstOrError().map(OverrideDnsEnabledMapper).blockingGet()
            // Comparing with true means any other mapped result skips the Android Smack
            // initializer.
            if (isOverrideDnsEnabled == true) {
                AndroidSmackInitializer.initialize(impl.application.applicationContext)
            }
            val xmppTCPConnection = XMPPTCPConnection(configuration)
            // The service is registered as the connection listener before connecting, so it sees
            // every connection event. The reply timeout of 30000 is in milliseconds.
            xmppTCPConnection.addConnectionListener(impl)
            xmppTCPConnection.replyTimeout = 30000
            impl.connection = xmppTCPConnection
        }
    }
}

/*
 * Builds the Smack TCP connection configuration on the service once, from the cached support user
 * credentials and the static chat server and port, and leaves an existing configuration untouched.
 * Each step is logged to logcat and also pushed to the service's xmppLogSubject. It needs
 * ResolveAuthDataAction and ResolveChatUrlAction to have run first, because a missing support
 * user, server or port throws IllegalStateException.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration

internal class PrepareConfigurationAction(
    private val service: ChatXmppServiceImpl
) : (Unit) -> Unit {
    override fun invoke(it: Unit) =
        service.run {
            // A non-null configuration is reused as it is, so changed credentials or server only
            // take effect after connectionConfig is set back to null.
            if (connectionConfig == null) {
                Log.d("ChatXmppServiceImpl", "prepareConfiguration()")
                xmppLogSubject.onNext(XmppLog(Description = "preparing configuration...", Code = XmppLogType.SystemLog))

                val (username, password) = supportUser ?: throw IllegalStateException("Authentication data must not be null.")
                val domain = "xmpp.example"
                val server = ChatXmppServiceImpl.chatServer ?: throw IllegalStateException("Chat server must have been set.")
                val port = ChatXmppServiceImpl.chatPort ?: throw IllegalStateException("Chat port must have been set.")

                // The password is masked in both log outputs, and only the username appears in
                // clear.
                Log.d("ChatXmppServiceImpl", "Configuring with username and password: $username/****")
                xmppLogSubject.onNext(XmppLog(Description = "Configuring with username and password: $username/****", Code = XmppLogType.SystemLog))
                Log.d("ChatXmppServiceImpl", "Configuring to url and port: $server:$port")
                xmppLogSubject.onNext(XmppLog(Description = "Configuring to url and port: $server:$port", Code = XmppLogType.SystemLog))

                // TLS is required, compression is off, initial presence is sent after login, and
                // the connect timeout of 30000 ms is 30 seconds.
                connectionConfig = XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(username, password)
                    .setXmppDomain(domain)
                    .setHost(server)
                    .setSendPresence(true)
                    .setPort(port)
                    .setCompressionEnabled(false)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                    .setConnectTimeout(30000)
                    .build()

                Unit
            }
            else Unit

        }
}

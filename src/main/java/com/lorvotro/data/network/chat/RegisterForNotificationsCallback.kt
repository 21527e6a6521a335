/*
 * Sends a push-enable IQ carrying the FCM token over the live XMPP connection, but only while the
 * service's pushRegistered flag is still false. The flag is set only after sendStanza returns
 * without throwing, so once registration succeeds, later calls do nothing. An empty token, a
 * missing connection or a failed send is reported through Sentry's logcat adapter and the service
 * log. Nothing is sent in that case and pushRegistered stays false, so a later call can try again.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import org.jivesoftware.smack.packet.IQ

internal class RegisterForNotificationsCallback(
    private val service: ChatXmppServiceImpl
) : (String) -> Unit {
    override fun invoke(fcmToken: String) {
        if (!service.pushRegistered) {
            Log.d("ChatXmppServiceImpl", "registerForNotifications()")
            service.log("register for notifications...")

            if (fcmToken.isEmpty()) {
                SentryLogcatAdapter.e("ChatXmppServiceImpl", "Got empty FCM token!")
                service.log("Got empty FCM token!")
                return
            }

            val connection = service.xmppConnection
            if (connection != null && connection.isConnected) {
                Log.d("ChatXmppServiceImpl", "Sending FCM register stanza for token [$fcmToken]...")
                service.log("Sending FCM register stanza for token [$fcmToken]...")

                // The fixed stanza id and the set type overwrite whatever createPushEnableIq put
                // on the IQ.
                val iq = service.messageFactory()
                    .createPushEnableIq(fcmToken)
                    .also {
                        it.stanzaId = "RegisterPNToken"
                        it.type = IQ.Type.set
                    }

                try {
                    service.xmppConnection?.sendStanza(iq)
                    // Reached only if sendStanza did not throw, so a failed send leaves room for
                    // another attempt.
                    service.pushRegistered = true
                }
                catch (e: Exception) {
                    val msg = "Couldn't send FCM register stanza: ${e.message}"
                    SentryLogcatAdapter.e("ChatXmppServiceImpl", msg)
                    service.log(msg)
                }
                catch (e: AssertionError) {
                    val msg = "Couldn't send FCM register stanza: ${e.message}"
                    SentryLogcatAdapter.e("ChatXmppServiceImpl", msg)
                    service.log(msg)
                }
            }
            else {
                val msg = "There is no connection; so cannot send FCM register stanza."
                SentryLogcatAdapter.e("ChatXmppServiceImpl", msg)
                service.log(msg)
            }
        }
    }
}

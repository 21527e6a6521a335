/*
 * Turns the chat Message given at construction into an XMPP stanza addressed to the support user
 * on the fixed chat domain. It sends that stanza over the service's connection and returns a copy
 * stamped with the send time. Text, location and image messages each go through their own message
 * factory method. Any failure inside the try is logged to Sentry's logcat adapter and to
 * xmppLogSubject, then rethrown so the calling Rx chain sees the error.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType
import io.sentry.android.core.SentryLogcatAdapter
import org.jivesoftware.smack.XMPPConnection

internal class SendMessageSender(
    private val service: ChatXmppServiceImpl,
    private val message: Message
) : (Message) -> Message {
    override fun invoke(it: Message): Message {
        // Only the first component of supportUser, the chat id, is used; an id of abc becomes abc@
        // followed by the domain. This check sits before the try, so a missing support user is not
        // logged below.
        val (chatAdmin) = service.supportUser ?: throw IllegalStateException("Username does not exist.")
        val destinationUser = "$chatAdmin@xmpp.example"

        try {
            // The when is used as a value without an else, so it must cover every Message kind,
            // and a new subtype needs a branch here.
            val stanza = when (message) {
                is Message.TextMessage -> {
                    service.messageFactory().createTextMessage(
                        id = message.id,
                        roomId = message.roomId,
                        destinationUser = destinationUser,
                        text = message.body
                    )
                }
                is Message.LocationMessage -> {
                    service.messageFactory().createLocationMessage(
                        id = message.id,
                        roomId = message.roomId,
                        destinationUser = destinationUser,
                        lat = message.lat,
                        lng = message.lng
                    )
                }
                is Message.ImageMessage -> {
                    service.messageFactory().createImageMessage(
                        id = message.id,
                        roomId = message.roomId,
                        destinationUser = destinationUser,
                        imageUrl = message.url
                    )
                }
            }
            val connection = service.xmppConnection ?: throw IllegalStateException("Connection does not exist.")
            // UNCHANGED makes Smack keep the from attribute set by the message factory. The mode
            // stays on the shared connection for later stanzas too.
            connection.fromMode = XMPPConnection.FromMode.UNCHANGED
            connection.sendStanza(stanza)

            Log.d("ChatXmppServiceImpl", "Sent message [${message.text}] successfully.")

            // The copy carries the local send time in milliseconds since the epoch.
            return message.clone(
                time = System.currentTimeMillis()
            )
        }
        catch (e: Exception) {
            val msg = "Error sending message [${message.text}]: ${e.message}"
            SentryLogcatAdapter.e("ChatXmppServiceImpl", msg)
            service.xmppLogSubject.onNext(
                XmppLog(
                    Code = XmppLogType.SystemLog,
                    Description = msg
                )
            )

            // Rethrown after logging so the failure reaches the caller's error handling.
            throw e
        }
    }
}

/*
 * Routes stanzas from the XMPP connection to ChatXmppServiceImpl as a Smack StanzaListener: kind 0
 * handles incoming stanzas, and any other kind logs outgoing ones. Incoming stanzas are sorted by
 * substring tests on their XML into live text, location, image or seen messages, archived history
 * messages of the same kinds, and history-query end results. Each group goes to its own service
 * method. Branch order matters, because the first matching test wins and the rest are skipped.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType
import io.sentry.android.core.SentryLogcatAdapter
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.mam.element.MamFinIQ

class StanzaRouter(
        val service: ChatXmppServiceImpl,
        val kind: Int) : StanzaListener {

    override fun processStanza(packet: Stanza) {
        when (kind) {
            // incoming stanza listener
            0 -> {
                // The XML string is both logged and the only input to the classification below.
                val xml = packet.toXML(null)
                val xmppLogSubject = service.xmppLogSubject

                Log.d("ChatXmppServiceImpl", "Got new response stanza: {$xml}")
                xmppLogSubject.onNext(XmppLog(
                        type = XmppLogType.StanzaReceived,
                        message = xml
                ))
                // The username builds the own-user address passed to the parser. Without it, no
                // incoming stanza is parsed or routed; it is only logged.
                val username = service.supportUser?.first
                if (username == null) {
                    SentryLogcatAdapter.e("ChatXmppServiceImpl", "Username does not exist. Cannot parse this message.")
                    return
                }
                val dateFormat = ChatMessageParser.dateFormat
                val parser = ChatMessageParser(packet, "$username@im.chat.example", xml)

                // Splitting on "<message " gives exactly 2 parts when one opening message tag is
                // present. For example, "<message to='x'><body>hi</body></message>" splits into an
                // empty string and the rest; the closing tag has a slash, so it is not counted.
                // Empty bodies, which contain "></body>", are excluded here, and so is any
                // forwarded, location or image content.
                if (
                    packet is Message &&
                    xml.split("<message ").size == 2 && // only 1 message tag
                    xml.contains("<body") &&
                    !xml.contains("></body>") &&
                    !xml.contains("<forwarded") &&
                    !xml.contains("<location") &&
                    !xml.contains("<image")
                ) {
                    // handleMessageStanza receives the raw XML and a lambda, so parsing runs only
                    // when the service calls it.
                    service.handleMessageStanza(xml) { parser.toTextMessage() }
                } else if (
                    packet is Message &&
                    xml.split("<message ").size == 2 &&
                    xml.contains("<location") &&
                    !xml.contains("<forwarded") &&
                    !xml.contains("<image")
                ) {
                    // A single message with location content and no image; it needs no body.
                    service.handleMessageStanza(xml) { parser.toLocationMessage() }
                } else if (
                    packet is Message &&
                    xml.split("<message ").size == 2 &&
                    xml.contains("<image") &&
                    !xml.contains("<forwarded") &&
                    !xml.contains("<location")
                ) {
                    service.handleMessageStanza(xml) { parser.toImageMessage() }
                } else if (
                    packet is Message &&
                    xml.split("<message ").size == 2 &&
                    xml.contains("<displayed") && // only message seen
                    !xml.contains("<body") &&
                    !xml.contains("<forwarded")
                ) {
                    // Matches a single message that carries a displayed marker and no body. If
                    // parsing fails with any Exception, the failure goes to Logcat and the log
                    // subject, and the stanza is dropped.
                    try {
                        val seen = parser.toMessageSeen()
                        service.messagesSubject.onNext(seen)
                    } catch (e: Exception) {
                        val reason = "Wrong seen stanza! Reason: ${e.message} XML: {$xml}"
                        Log.d("ChatXmppServiceImpl", reason)
                        xmppLogSubject.onNext(XmppLog(
                                type = XmppLogType.SystemLog,
                                message = reason
                        ))
                    }
                } else if (
                    xml.contains("mam:2") && // is history response
                    // is each history response
                    xml.split("<message ").size > 2 &&
                    xml.contains("<body") && // is text
                    xml.contains("<forwarded") &&
                    !xml.contains("<location") &&
                    !xml.contains("<image")
                ) {
                    // History results wrap the archived message in a forwarded element, so the XML
                    // holds more than one opening message tag and the split yields more than 2
                    // parts; the mam:2 substring marks it as an archive response.
                    service.handleHistoryMessage(xml) { parser.toTextMessage() }
                } else if (
                    xml.contains("mam:2") && // is history response
                    // is each history response
                    xml.split("<message ").size > 2 &&
                    xml.contains("<forwarded") && // is location
                    xml.contains("<location") &&
                    !xml.contains("<image")
                ) {
                    service.handleHistoryMessage(xml) { parser.toLocationMessage() }
                } else if (
                    xml.contains("mam:2") && // is history response
                    // is each history response
                    xml.split("<message ").size > 2 &&
                    xml.contains("<forwarded") && // is image
                    xml.contains("<image") &&
                    !xml.contains("<location")
                ) {
                    service.handleHistoryMessage(xml) { parser.toImageMessage() }
                } else if (
                    xml.contains("mam:2") &&
                    xml.split("<message ").size > 2 &&
                    !xml.contains("<body") &&
                    xml.contains("<forwarded") &&
                    xml.contains("<displayed")
                ) {
                    // Only IllegalStateException is caught here, unlike in the live seen branch.
                    // When updateReadState returns true, pending messages are marked seen.
                    try {
                        val seen = parser.toMessageSeen()
                        if (service.updateReadState(seen)) {
                            service.markPendingMessagesSeen()
                        }
                    } catch (e: IllegalStateException) {
                        val reason = "Ignoring a history seen message stanza. Reason: ${e.message} XML: {$xml}"
                        Log.d("ChatXmppServiceImpl", reason)
                        xmppLogSubject.onNext(XmppLog(
                                type = XmppLogType.SystemLog,
                                message = reason
                        ))
                    }
                } else if (
                    xml.contains("<iq ") &&
                    xml.contains("id='getRoomHistory'") &&
                    xml.contains("type='result'") &&
                    xml.contains("<fin ") &&
                    (packet as? MamFinIQ)?.isComplete == true
                ) {
                    // The end of the getRoomHistory query flushes pending messages when the fin
                    // result is complete or, in the next branch, stable; a fin result that is
                    // neither makes no call.
                    service.flushPendingMessages()
                } else if (
                    xml.contains("<iq ") &&
                    xml.contains("id='getRoomHistory'") &&
                    xml.contains("type='result'") &&
                    xml.contains("<fin ") &&
                    (packet as? MamFinIQ)?.isStable == true
                ) {
                    service.flushPendingMessages()
                }


            }
            // outgoing stanza listener
            else -> {
                // Outgoing stanzas are only logged and published as StanzaSent; nothing else
                // changes.
                val xml = packet.toXML(null)
                Log.d("ChatXmppServiceImpl", "Sending new stanza: {$xml}")
                service.xmppLogSubject.onNext(XmppLog(
                        type = XmppLogType.StanzaSent,
                        message = xml
                ))
            }
        }
    }

}

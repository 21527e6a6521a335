/*
 * Checks that a message-archive result converts to a text message whose ids, room, body, owner and
 * time come from the forwarded inner message and its wrapper. The ids and the delay stamp appear
 * only in the XML string, not in the Smack stanza's extension tree, so the assertions expect them
 * to be read from that string.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.domain.entity.chat.MessageOwner
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.junit.Assert.assertEquals
import org.junit.Test

/** An archived (forwarded) message read from its raw XML. */
class CustomStanzaTest {

    @Test
    fun archiveResultBecomesTextMessageOfTheSender() {
        val inner = StandardExtensionElement.builder("message", "jabber:client")
            .addAttribute("from", "room@chat/me").addElement("body", "hi").build()
        val forwarded = StandardExtensionElement.builder("forwarded", "urn:xmpp:forward:0").addElement(inner).build()
        val stanza = org.jivesoftware.smack.packet.Message()
        stanza.addExtension(StandardExtensionElement.builder("result", "urn:xmpp:mam:2").addElement(forwarded).build())
        val xml = "<message><result xmlns='urn:xmpp:mam:2' id='A1'><forwarded><delay stamp='2024-01-02T03:04:05Z'/>" +
            "<message from='room@chat/me' id='M1'><body>hi</body></message></forwarded></result></message>"

        // The nickname "me" matches the resource of the from address, and the test expects this
        // match to make the owner MessageOwner.Me.
        val message = CustomStanza(stanza, "me", xml).toMessage() as Message.TextMessage

        // The room id is the from address without its resource part.
        assertEquals(listOf("M1", "A1", "room@chat", "hi"), listOf(message.id, message.resultId, message.roomId, message.body))
        assertEquals(MessageOwner.Me, message.owner)
        // The expected millis go through the class's own date format, so both sides parse the
        // stamp with the same time zone rules.
        assertEquals(CustomStanza.dateFormat.parse("2024-01-02T03:04:05Z").time, message.time)
    }
}

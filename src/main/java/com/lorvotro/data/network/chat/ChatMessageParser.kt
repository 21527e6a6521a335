/*
 * Turns one received Smack stanza, together with its raw XML text, into the app's chat models: a
 * text, image or location message, or a MessageSeen record. Each converter handles both live
 * messages and MAM archive results. When the XML contains a forwarded element, the sender and
 * payload come from the message nested in the mam:2 result rather than from the outer stanza. Ids
 * and the delay stamp are found by substring searches over the xml text, so they depend on
 * single-quoted attributes. A missing id, sender or payload ends in an exception rather than a
 * partial model.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.data.entity.model.remote.chat.MessageSeen
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza

/**
 * The xml should be the text of the same stanza, because ids, the delay stamp and the forwarded
 * flag come from xml while sender and payload come from stanza. The selfJid value decides which
 * messages are the user's own.
 */
class ChatMessageParser(
    private val stanza: Stanza,
    private val selfJid: String?,
    private val xml: CharSequence
) {

    // Reads the message id straight from the raw XML of the stanza.
    fun extractMessageId(): String {
        var tempStart: Int
        var tempEnd: Int
        tempStart = xml.indexOf("<message ")
        if (tempStart > -1) {
            // When no closing tag exists, tempEnd is -1, so the range check below fails and the
            // method throws.
            tempEnd = xml.indexOf("</message>", tempStart)
            // The first " id='" after the message start is accepted only if it lies before the
            // closing tag, and +5 skips those five characters. Example: in "<message
            // id='m1'>…</message>", the match is at 8, the value starts at 13 and the next quote
            // is at 15, giving "m1".
            tempStart = xml.indexOf(" id='", tempStart)
            if (tempStart > -1 && tempStart < tempEnd) {
                tempStart += 5
                tempEnd = xml.indexOf('\'', tempStart)
                if (tempEnd > -1) {
                    return xml.subSequence(tempStart, tempEnd).toString()
                }
            }
        }
        throw IllegalStateException(TAG_MESSAGE_ERROR)
    }

    // Reads the result id from the 'result' tag, falling back to the 'stanza-id' tag.
    fun extractResultId(): String {
        var startIndex = 0
        var tempStart: Int
        var tempEnd: Int
        // The id is taken from the result element of an archive result when present; otherwise the
        // stanza-id element is searched next.
        tempStart = xml.indexOf("<result ", startIndex)
        if (tempStart > -1) {
            tempEnd = xml.indexOf("</result>", tempStart)
            tempStart = xml.indexOf(" id='", tempStart)
            if (tempStart > -1 && tempStart < tempEnd) {
                tempStart += 5
                tempEnd = xml.indexOf('\'', tempStart)
                if (tempEnd > -1) {
                    return xml.subSequence(tempStart, tempEnd).toString()
                }
            }
        }
        tempStart = xml.indexOf("<stanza-id", startIndex)
        if (tempStart > -1) {
            startIndex = tempStart
            tempEnd = xml.indexOf("</stanza-id>", startIndex)
            // With no closing tag, stanza-id is treated as self-closing, so the first "/>" after
            // it bounds the search for the id.
            if (tempEnd < 0) {
                tempEnd = xml.indexOf("/>", startIndex)
            }
            tempStart = xml.indexOf(" id='", startIndex)
            if (tempStart > -1 && tempStart < tempEnd) {
                tempStart += 5
                tempEnd = xml.indexOf('\'', tempStart)
                if (tempEnd > -1) {
                    return xml.subSequence(tempStart, tempEnd).toString()
                }
            }
        }
        throw IllegalStateException(TAG_RESULT_ERROR)
    }

    /**
     * Returns the delay stamp in epoch milliseconds, or null when the delay element, the stamp
     * attribute or its closing quote is missing. Callers then fall back to the current time.
     */
    fun parseDelayTimestamp(): Long? {
        var startIndex = 0
        var tempStart: Int
        var tempEnd: Int
        tempStart = xml.indexOf("<delay", startIndex)
        if (tempStart == -1) return null
        startIndex = tempStart
        tempStart = xml.indexOf(STAMP, startIndex)
        if (tempStart == -1) return null
        startIndex = tempStart + STAMP.length
        tempEnd = xml.indexOf(QUOTE, startIndex)
        if (tempEnd == -1) return null
        // Fractional seconds are cut first because the pattern has none, e.g. "…T10:15:30.123Z" is
        // parsed as "…T10:15:30Z". A stamp that still doesn't match the pattern makes parse throw
        // ParseException.
        return dateFormat.parse(xml.subSequence(startIndex, tempEnd).toString().replace(Regex("\\.\\d+"), "")).time
    }

    /**
     * Live messages use the stanza's from address. Archive results use the from attribute of the
     * message inside result > forwarded. Any missing element or attribute on that path throws,
     * including the !! below.
     */
    fun resolveSender(message: Message, forwarded: Boolean): String {
        return if (!forwarded) {
            stanza.from.toString()
        } else {
            val standardExtensionElement = message.getExtension(
                "result",
                "urn:xmpp:mam:2"
            ) as StandardExtensionElement
            val from =
                standardExtensionElement.getFirstElement("forwarded", "urn:xmpp:forward:0")
                    .getFirstElement(
                        "message",
                        "jabber:client"
                    ).getAttributeValue("from")
            from!!
        }
    }

    /**
     * A seen record needs only the sender and the delay time; no ids or payload are read.
     */
    fun toMessageSeen(): MessageSeen {
        val message = stanza as Message

        val forwarded = xml.contains("<forwarded")
        // The sender is split on ';', e.g. "a;b" gives chatId "a" and opponentId "b". A sender
        // without ';' makes the [1] access throw IndexOutOfBoundsException.
        val separatedData = resolveSender(message, forwarded).split(";")
        val chatId = separatedData[0]
        val opponentId = separatedData[1]

        val timestamp = parseDelayTimestamp()
            ?: System.currentTimeMillis()
        return MessageSeen(chatId, timestamp, opponentId)
    }

    fun toTextMessage(): com.lorvotro.data.entity.model.remote.chat.Message.TextMessage {
        val message = stanza as Message
        val forwarded = xml.contains("<forwarded")
        val separatedData = resolveSender(message, forwarded).split(";")
        val chatId = separatedData[0]
        val opponentId = separatedData[1]
        val dateTime = parseDelayTimestamp()
            ?: System.currentTimeMillis()

        // Live messages use Smack's parsed Body extension, while archive results read the body
        // text of the forwarded message. A null body throws TAG_TEXT_BODY.
        val body =
            if (!forwarded) {
                (message.extensions.firstOrNull {
                    it is Message.Body
                } as Message.Body?)?.message
            } else {
                val standardExtensionElement = message.getExtension(
                    "result",
                    "urn:xmpp:mam:2"
                ) as StandardExtensionElement
                val bodyMessage =
                    standardExtensionElement.getFirstElement("forwarded", "urn:xmpp:forward:0")
                        .getFirstElement("message", "jabber:client")
                        .getFirstElement("body", "jabber:client").text
                bodyMessage
            } ?: throw IllegalStateException(TAG_TEXT_BODY)

        // Both ids are read after the payload, so a message lacking a result or stanza-id id, or a
        // message id, throws here even after its body parsed.
        val resultId = extractResultId()
        val stanzaId = extractMessageId()

        // Every received message is built with status Delivered.
        val msg =
            com.lorvotro.data.entity.model.remote.chat.Message.TextMessage(
                stanzaId,
                resultId,
                when (opponentId) {
                    // The selfJid branch is checked first, so a match means Me, an empty opponent
                    // id (sender "a;") means System, and anything else means Opponent. With a null
                    // selfJid, no message is Me.
                    selfJid -> MessageOwner.Me
                    "" -> MessageOwner.System
                    else -> MessageOwner.Opponent
                },
                chatId,
                dateTime,
                MessageStatus.Delivered,
                "",
                body
            )
        return msg
    }

    fun toImageMessage(): com.lorvotro.data.entity.model.remote.chat.Message.ImageMessage {
        val message = stanza as Message
        val forwarded = xml.contains("<forwarded")
        val separatedData = resolveSender(message, forwarded).split(";")
        val chatId = separatedData[0]
        val opponentId = separatedData[1]
        val dateTime = parseDelayTimestamp()
            ?: System.currentTimeMillis()

        // Live messages match the images extension by element name only; archive results look in
        // the forwarded message. On either path a missing element throws.
        val images =
            if (!forwarded) {
                message.extensions.firstOrNull {
                    it.elementName == "images"
                } as StandardExtensionElement
            } else {
                val standardExtensionElement = message.getExtension(
                    "result",
                    "urn:xmpp:mam:2"
                ) as StandardExtensionElement
                val bodyMessage =
                    standardExtensionElement.getFirstElement("forwarded", "urn:xmpp:forward:0")
                        .getFirstElement("message", "jabber:client")
                        .getFirstElement("images", "jabber:client")
                bodyMessage
            }
        // Only the first image element is read, so further images in the same message are dropped.
        val imageMessage = images.getFirstElement("image", "jabber:client")
        val url = imageMessage
            .getFirstElement(
                "url",
                "jabber:client"
            ).text ?: throw IllegalStateException(TAG_IMAGE)

        val resultId = extractResultId()
        val stanzaId = extractMessageId()

        val msg = com.lorvotro.data.entity.model.remote.chat.Message.ImageMessage(
            stanzaId,
            resultId,
            when (opponentId) {
                selfJid -> MessageOwner.Me
                "" -> MessageOwner.System
                else -> MessageOwner.Opponent
            },
            chatId,
            dateTime,
            MessageStatus.Delivered,
            "",
            url,
            UploadState.UPLOADED
        )
        return msg
    }

    fun toLocationMessage(): com.lorvotro.data.entity.model.remote.chat.Message.LocationMessage {
        val message = stanza as Message

        val forwarded = xml.contains("<forwarded")
        val separatedData = resolveSender(message, forwarded).split(";")
        val chatId = separatedData[0]
        val opponentId = separatedData[1]
        val dateTime = parseDelayTimestamp()
            ?: System.currentTimeMillis()

        // The location element is found the same way as images: by name when live, inside the
        // forwarded message when archived, and a missing element throws.
        val location =
            if (!forwarded) {
                message.extensions.firstOrNull {
                    it.elementName == "location"
                } as StandardExtensionElement
            } else {
                val standardExtensionElement = message.getExtension(
                    "result",
                    "urn:xmpp:mam:2"
                ) as StandardExtensionElement
                val bodyMessage =
                    standardExtensionElement.getFirstElement("forwarded", "urn:xmpp:forward:0")
                        .getFirstElement("message", "jabber:client")
                        .getFirstElement("location", "jabber:client")
                bodyMessage
            }

        // Each coordinate must parse as a Double, e.g. "35.7" gives 35.7, while a missing or
        // non-numeric value throws TAG_LAT or TAG_LON.
        val latitude = location.getFirstElement("lat", "jabber:client")?.text?.toDoubleOrNull()
            ?: throw IllegalStateException(TAG_LAT)
        val longitude = location.getFirstElement("lon", "jabber:client")?.text?.toDoubleOrNull()
            ?: throw IllegalStateException(TAG_LON)

        val resultId = extractResultId()
        val stanzaId = extractMessageId()

        val msg = com.lorvotro.data.entity.model.remote.chat.Message.LocationMessage(
            stanzaId,
            resultId,
            when (opponentId) {
                selfJid -> MessageOwner.Me
                "" -> MessageOwner.System
                else -> MessageOwner.Opponent
            },
            chatId,
            dateTime,
            MessageStatus.Delivered,
            "",
            latitude,
            longitude
        )
        return msg
    }

    companion object {
        /**
         * Being a getter, this creates a new formatter on every read, so no SimpleDateFormat with
         * its mutable parse state is shared across calls or threads. The literal 'Z' plus the UTC
         * zone read stamps as UTC.
         */
        internal val dateFormat: SimpleDateFormat
            get() = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }

        private const val TAG_IMAGE = "No image is found inside the message."
        private const val TAG_TEXT_BODY = "No body is found inside the message."
        private const val TAG_RESULT_ERROR = "No 'result' or 'stanza-id' tags are found!"
        private const val TAG_MESSAGE_ERROR = "No 'message' tag, or 'id' attribute found!"
        private const val TAG_LAT = "No latitude found inside the location tag."
        private const val TAG_LON = "No longitude found inside the location tag."

        /**
         * The search includes the leading space and an opening single quote, so a double-quoted
         * stamp is not found and parseDelayTimestamp returns null.
         */
        private const val STAMP = " stamp='"
        private const val QUOTE = "'"
    }
}

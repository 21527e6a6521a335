/*
 * Builds a chat Message.TextMessage from a received Smack stanza, its raw XML and the local
 * resource name. When the XML contains "<forwarded", the sender and body come from the inner
 * message inside result/forwarded. Otherwise they come from the stanza itself. The timestamp and
 * both ids are found by scanning the raw XML text for single-quoted attributes. toMessage throws
 * IllegalStateException when no body, archive id or message id can be found, and falls back to the
 * current time when no delay stamp is present.
 */
package com.lorvotro.data.network.chat

import android.annotation.SuppressLint
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza

/**
 * stanza must be a Smack Message because toMessage casts it; resource is compared with the
 * sender's resource part to decide who owns the message.
 */
class CustomStanza(
    val stanza: Stanza,
    val resource: String?,
    val xml: CharSequence
) {
    @Throws(IllegalStateException::class)
    fun toMessage(): Message {
        // Any other stanza type, such as presence or IQ, makes this cast throw ClassCastException.
        val message = stanza as org.jivesoftware.smack.packet.Message
        val isForwarded = xml.contains("<forwarded")

        var from = if (!isForwarded) stanza.from.toString()
        else {
            (message.getExtension(
                "result",
                "urn:xmpp:mam:2"
            ) as StandardExtensionElement).getFirstElement(
                "forwarded",
                "urn:xmpp:forward:0"
            ).getFirstElement(
                "message",
                "jabber:client"
            ).getAttributeValue("from")
        }

        // An address like "user@host/phone" splits into "user@host", kept as the sender, and
        // "phone", compared with resource; an address without '/' has no index 1 and throws.
        val splittedFrom = from.split('/')
        from = splittedFrom[0]
        val isMe = splittedFrom[1] == resource

        var timeStamp: Long? = null
        // Only the first delay element and a single-quoted stamp are read; the stamp must match
        // dateFormat once any fractional seconds are dropped, so "...T10:00:00.5Z" reads as whole seconds.
        var delayIdx = xml.indexOf("<delay", 0)
        if (delayIdx != -1) {
            var timeStampIdx = xml.indexOf(" stamp='", delayIdx)
            if (timeStampIdx != -1) {
                timeStampIdx += " stamp='".length
                val timeStampEndIdx = xml.indexOf("\'", timeStampIdx)
                if (timeStampEndIdx != -1) {
                    timeStamp = dateFormat.parse(xml.subSequence(timeStampIdx, timeStampEndIdx).toString().replace(Regex("\\.\\d+"), "")).time
                }
            }
        }
        if (timeStamp == null) {
            timeStamp = System.currentTimeMillis()
        }

        // For a forwarded message the body is the text of body inside result/forwarded/message;
        // otherwise it is the first Body extension, and a null from either path triggers the
        // exception.
        val body = (if (!isForwarded) message.extensions.filterIsInstance<org.jivesoftware.smack.packet.Message.Body>().firstOrNull()?.message
        else (message.getExtension(
            "result",
            "urn:xmpp:mam:2"
        ) as StandardExtensionElement).getFirstElement(
            "forwarded",
            "urn:xmpp:forward:0"
        ).getFirstElement(
            "message",
            "jabber:client"
        ).getFirstElement("body", "jabber:client").text) ?: throw IllegalStateException("No body is found inside the message.")

        val archiveMsgId: String // id provisioned by the archive.
        run {
            var archiveMsgIdIdx = xml.indexOf("<result ", 0)
            if (archiveMsgIdIdx > -1) {
                // result id tries to find the id of the result tag
                val resultEndIdx = xml.indexOf("</result>", archiveMsgIdIdx)
                // The id attribute counts only if it starts before "</result>", so "<result
                // id='a1'>...</result>" yields "a1"; if "</result>" is missing, resultEndIdx is
                // -1, no index passes the check, and the stanza-id fallback runs.
                var resultIdIdx = xml.indexOf(" id='", archiveMsgIdIdx).takeIf { it > -1 && it < resultEndIdx }
                if (resultIdIdx != null) {
                    resultIdIdx += " id='".length
                    val resultIdEndIdx = xml.indexOf('\'', resultIdIdx)
                    if (resultIdEndIdx > -1) {
                        archiveMsgId = xml.subSequence(resultIdIdx, resultIdEndIdx).toString()
                        return@run
                    }
                }
            }

            // Fallback for messages without a result wrapper: "</stanza-id>" is used as the end
            // when present, otherwise the first "/>" after the tag, so a self-closing stanza-id
            // also works.
            val stanzaIdIdx = xml.indexOf("<stanza-id", 0)
            if (stanzaIdIdx > -1) {
                val stanzaIdClosingIdx = xml.indexOf("</stanza-id>", stanzaIdIdx).takeIf {
                    it >= 0
                } ?: xml.indexOf("/>", stanzaIdIdx)
                val idAttributeIdx = xml.indexOf(" id='", stanzaIdIdx).takeIf { it > -1 && it < stanzaIdClosingIdx }
                if (idAttributeIdx != null) {
                    val idAttributeClosingIdx = xml.indexOf('\'', idAttributeIdx + " id='".length)
                    if (idAttributeClosingIdx > -1) {
                        archiveMsgId = xml.subSequence(idAttributeIdx + " id='".length, idAttributeClosingIdx).toString()
                        return@run
                    }
                }
            }
            // Reached only when neither lookup returned from run, so archiveMsgId is assigned on
            // every path that gets past this block.
            throw IllegalStateException("No 'result' or 'stanza-id' tags are found!")
        }

        val msgId: String // id provisioned by one party.
        run {
            // lastIndexOf picks the last message tag, which for an archive result is the forwarded
            // inner message, so its id is read rather than the wrapper's; with no message tag
            // msgDataEndIdx stays null and the check below throws.
            val msgDataIdx = xml.lastIndexOf("<message ")
            val msgDataEndIdx = msgDataIdx.takeIf { it > -1 }?.let {
                xml.indexOf("</message>", it).takeIf { it >= 0 }
            }
            val idIdx = xml.indexOf(" id='", msgDataIdx).takeIf { it > -1 && msgDataEndIdx != null && it < msgDataEndIdx }
            val idEndIdx = idIdx?.let{ xml.indexOf('\'', idIdx + " id='".length) }

            if (msgDataEndIdx != null && idIdx != null && idEndIdx != null && idEndIdx > -1) {
                msgId = xml.subSequence(idIdx + " id='".length, idEndIdx).toString()
            } else throw IllegalStateException("No 'message' tag, or 'id' attribute found!")
        }

        // Every message built here is marked Delivered and gets an empty string in the field
        // before the body.
        return Message.TextMessage(msgId, archiveMsgId, if (isMe) MessageOwner.Me else MessageOwner.Opponent, from, timeStamp, MessageStatus.Delivered, "", body)
    }

    companion object {
        /**
         * The getter builds a new formatter on each access, set to UTC so the literal 'Z' suffix
         * is read as UTC time; the pattern has no fraction, which is why toMessage strips one
         * first.
         */
        @get:SuppressLint("SimpleDateFormat")
        val dateFormat: SimpleDateFormat
            get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    class IrrelevantMessageException : Exception()
}

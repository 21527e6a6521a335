/*
 * Builds the outgoing XMPP stanzas for chat: groupchat messages for text, location and image
 * content, chat-marker read receipts, MAM history queries and push enable and disable IQs. The
 * instance methods mostly delegate to the companion builders. On the way, createMessageStanza adds
 * the instance's userJid as the sender, while the companion functions take an explicit sender.
 * Every chat message built here carries a markable element, except the read marker, which carries
 * a displayed element instead.
 */
package com.lorvotro.data.network.chat

import javax.inject.Inject
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smackx.mam.provider.MamFinIQProvider
import org.jxmpp.jid.impl.JidCreate
import com.lorvotro.data.entity.model.remote.chat.Message as ChatMessage
import org.jivesoftware.smack.packet.IQ

class ChatMessageFactory @Inject constructor() {
    // Registers the provider that parses MAM 'fin' IQ responses of the urn:xmpp:mam:2 queries the app sends
    // (Smack 4.3's MamElements.NAMESPACE is urn:xmpp:mam:1)
    init {
        // ProviderManager is static, so this registration applies to every connection in the
        // process and runs again for each new instance.
        ProviderManager.addIQProvider("fin", "urn:xmpp:mam:2", MamFinIQProvider())
    }

    /**
     * This is the sender used by createMessageStanza. Only the secondary constructor fills it, so
     * instances from the Inject constructor keep the initial value.
     */
    private var userJid: String = ""

    constructor(chatUser: String) : this() {
        userJid = "$chatUser@im.chat.example"
    }

    /**
     * The companion builder is picked by message subtype. The room id becomes the recipient and
     * the message id becomes the stanza id.
     */
    fun createMessageStanza(message: ChatMessage): Message = when (message) {
        is ChatMessage.TextMessage -> createTextMessage(message.id, message.roomId, userJid, message.body)
        is ChatMessage.LocationMessage -> createLocationMessage(message.id, message.roomId, userJid, message.lat, message.lng)
        is ChatMessage.ImageMessage -> createImageMessage(message.id, message.roomId, userJid, message.url)
    }

    /**
     * Asks the archive for up to 20 messages with roomId that come before lastId. Every history
     * request shares the stanza id "getRoomHistory".
     */
    fun createHistoryStanza(roomId: String, lastId: String): IQ = MamHistoryIq(roomId, lastId).apply {
        stanzaId = "getRoomHistory"
        type = IQ.Type.set
    }

    /**
     * The arguments are reordered for createReadMarker, which takes the room first and the reader
     * second.
     */
    fun createMarkAsReadStanza(userJid: String, roomId: String, lastId: String): Message =
        createReadMarker(roomId, userJid, lastId)

    fun createRegisterForNotificationsIq(token: String): IQ = PushEnableIq(token).apply {
        type = IQ.Type.set
    }

    /**
     * The same pubsub service and node as registration are used, with a disable element. The type
     * is not set here, so it stays at Smack's default of get.
     */
    fun createUnregisterFormNotificationsIq(): IQ = PushSubscribeIq("disable", "urn:xmpp:push:0")

    /** The name RegisterForNotificationsCallback gives the register IQ. */
    fun createPushEnableIq(token: String): IQ = createRegisterForNotificationsIq(token)

    // The names and arguments the older send and history steps (SendMessageSender, HistoryLoader) call.
    fun createTextMessage(id: String, roomId: String, destinationUser: String, text: String): Message =
        Companion.createTextMessage(id, roomId, destinationUser, text)

    fun createLocationMessage(id: String, roomId: String, destinationUser: String, lat: Double, lng: Double): Message =
        Companion.createLocationMessage(id, roomId, destinationUser, lat, lng)

    fun createImageMessage(id: String, roomId: String, destinationUser: String, imageUrl: String): Message =
        Companion.createImageMessage(id, roomId, destinationUser, imageUrl)

    fun getRoomHistory(chatId: String, lastId: String): IQ = createHistoryStanza(chatId, lastId)

    companion object {
        // The markable element tells receiving clients they may answer this message with chat
        // markers. JidCreate.from throws when either JID string cannot be parsed.
        fun createTextMessage(
            messageId: String,
            roomId: String,
            userId: String,
            body: String
        ): Message {
            val markable = StandardExtensionElement
                .builder("markable", "urn:xmpp:chat-markers:0")
                .build()

            return Message().apply {
                type = Message.Type.groupchat
                setStanzaId(messageId)
                to = JidCreate.from(roomId)
                from = JidCreate.from(userId)
                setBody(body)
                addExtension(markable)
            }
        }

        fun createLocationMessage(
            messageId: String,
            roomId: String,
            userId: String,
            lat: Double,
            lon: Double
        ): Message {

            val locationElement = StandardExtensionElement
                .builder("location", "jabber:client")
                .apply {
                    addElement("lat", lat.toString())
                    addElement("lon", lon.toString())
                }.build()

            val markable = StandardExtensionElement
                .builder("markable", "urn:xmpp:chat-markers:0")
                .build()

            // This fixed body text is sent in place of real content, because the coordinates
            // travel only in the location element.
            val emptyMessage =
                "[این پیام شامل یک لوکیشن است. برای دریافت لوکیشن در چت، لطفا برنامه را بروزرسانی کنید]"

            return Message().apply {
                type = Message.Type.groupchat
                setStanzaId(messageId)
                to = JidCreate.from(roomId)
                from = JidCreate.from(userId)
                setBody(emptyMessage)
                addExtension(markable)
                addExtension(locationElement)
            }
        }

        fun createImageMessage(
            messageId: String,
            roomId: String,
            userId: String,
            url: String
        ): Message {
            val markable =
                StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build()

            // The URL is nested as images > image > url, beside an empty title element;
            // toImageMessage reads the url back from the same path.
            val imageElement = StandardExtensionElement
                .builder("image", "jabber:client")
                .addElement("url", url)
                .addElement("title", "")
                .build()

            val imagesElement = StandardExtensionElement
                .builder("images", "jabber:client")
                .addElement(imageElement)
                .build()

            val emptyMessage =
                "[این پیام شامل یک تصویر است. برای دریافت تصاویر در چت، لطفا برنامه را بروزرسانی کنید]"

            return Message().apply {
                type = Message.Type.groupchat
                setStanzaId(messageId)
                to = JidCreate.from(roomId)
                from = JidCreate.from(userId)
                setBody(emptyMessage)
                addExtension(markable)
                addExtension(imagesElement)
            }
        }

        // The displayed marker's id attribute names the last message seen. The message has no
        // body, and every marker uses the fixed stanza id "markAsRead".
        fun createReadMarker(chatId: String, userJid: String, lastId: String): Message {
            val displayed = StandardExtensionElement
                .builder("displayed", "urn:xmpp:chat-markers:0")
                .addAttribute("id", lastId)
                .build()

            return Message().apply {
                type = Message.Type.groupchat
                setStanzaId("markAsRead")
                to = JidCreate.from(chatId)
                from = JidCreate.from(userJid)
                addExtension(displayed)
            }
        }
    }
}

package com.lorvotro.data.network.chat

import javax.inject.Inject
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smackx.mam.provider.MamFinIQProvider

class ChatMessageFactory @Inject constructor() {
    // Registers the provider that parses MAM 'fin' IQ responses
    init {
        ProviderManager.addIQProvider("", "", MamFinIQProvider())
    }

    companion object {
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
                to = org.jxmpp.jid.impl.a_2.c(roomId)
                from = org.jxmpp.jid.impl.a_2.c(userId)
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

            val emptyMessage =
                "[این پیام شامل یک لوکیشن است. برای دریافت لوکیشن در چت، لطفا برنامه را بروزرسانی کنید]"

            return Message().apply {
                type = Message.Type.groupchat
                setStanzaId(messageId)
                to = org.jxmpp.jid.impl.a_2.c(roomId)
                from = org.jxmpp.jid.impl.a_2.c(userId)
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
                to = org.jxmpp.jid.impl.a_2.c(roomId)
                from = org.jxmpp.jid.impl.a_2.c(userId)
                setBody(emptyMessage)
                addExtension(markable)
                addExtension(imagesElement)
            }
        }

        fun createReadMarker(chatId: String, userJid: String, lastId: String): Message {
            val displayed = StandardExtensionElement
                .builder("displayed", "urn:xmpp:chat-markers:0")
                .addAttribute("", lastId)
                .build()

            return Message().apply {
                type = Message.Type.groupchat
                setStanzaId("markAsRead")
                to = org.jxmpp.jid.impl.a_2.c(chatId)
                from = org.jxmpp.jid.impl.a_2.c(userJid)
                addExtension(displayed)
            }
        }
    }
}

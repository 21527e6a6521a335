/*
 * Tests the chat XMPP layer. ChatMessageFactory builds message, history and read-marker stanzas,
 * and each is checked by substrings of its XML. LorvotroRemoteConfigImpl resolves the chat host
 * and port from a ChatConfig, and system properties override it. ChatXmppServiceImpl is built by
 * service(), and StanzaRouter turns incoming stanzas into emitted messages or into the service's
 * readState. Within a test, writes to the "settings" preferences change what the service reads on
 * its next call.
 */
package com.lorvotro.data.network.chat

import app.config.ChatConfig
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.network.remoteconfig.LorvotroRemoteConfigImpl
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import model.ChatConnectionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.factory.ApiUrlProvider
import com.google.gson.Gson
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.network.ChatDataService
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jxmpp.jid.impl.JidCreate
import remoteconfig.LorvotroRemoteConfigProvider

/** The stanzas the chat service sends, and where its server's host and port come from. */
@RunWith(RobolectricTestRunner::class)
class ChatStanzaTest {
    /**
     * The from address asserted below joins this user id, u42, with the chat domain.
     */
    private val factory = ChatMessageFactory("u42")
    private val room = "room1@muc.im.chat.example"

    /**
     * Each part is checked on its own, so the order of attributes in the serialized XML does not
     * matter; a failure message names the missing part and shows the whole XML.
     */
    private fun assertHas(xml: CharSequence, vararg parts: String) =
        parts.forEach { assertTrue("$it in $xml", xml.contains(it)) }

    @Test
    fun eachMessageKindIsAMarkableGroupchatToItsRoom() {
        val text = factory.createMessageStanza(
            Message.TextMessage("m1", null, MessageOwner.Me, room, 0, MessageStatus.Sending, "7", "hello")).toXML(null)
        assertHas(text, "id='m1'", "to='$room'", "from='u42@im.chat.example'", "type='groupchat'",
            "<body>hello</body>", "<markable xmlns='urn:xmpp:chat-markers:0'>")
        val location = factory.createMessageStanza(
            Message.LocationMessage("m2", null, MessageOwner.Me, room, 0, MessageStatus.Sending, "7", 35.7, 51.4)).toXML(null)
        // The coordinates print as the Kotlin doubles 35.7 and 51.4. Location messages carry the
        // markable element too.
        assertHas(location, "<lat>35.7</lat>", "<lon>51.4</lon>", "markable")
    }

    @Test
    fun historyAndReadMarkerNameTheLastMessage() {
        // The history query uses the fixed id getRoomHistory and MAM v2. The room goes into a form
        // value, and r9 is the "before" paging cursor, so the request asks for items before r9.
        assertHas(factory.createHistoryStanza(room, "r9").toXML(null),
            "id='getRoomHistory'", "type='set'", "urn:xmpp:mam:2", "<value>$room</value>", "<before>r9</before>")
        assertHas(factory.createMarkAsReadStanza("u42@im.chat.example", room, "r9").toXML(null),
            "to='$room'", "<displayed xmlns='urn:xmpp:chat-markers:0' id='r9'>")
    }

    @Test
    fun remoteConfigOverridesTheStoredChatServer() {
        // This is a lambda, so each call builds a new impl, and the second call picks up the
        // system properties set after the first.
        val remote = { LorvotroRemoteConfigImpl(LorvotroRemoteConfigProvider(ChatConfig("xmpp.example", "5222"))) }
        assertEquals(ChatConnectionInfo("xmpp.example", 5222), remote().fetchAndActivateChatConnectionInfo().blockingGet())
        // These properties take priority over the ChatConfig values. The port string "5333"
        // becomes the Int 5333.
        System.setProperty("remoteconfig.chat_server_url", "127.0.0.1")
        System.setProperty("remoteconfig.chat_service_port", "5333")
        try {
            assertEquals(ChatConnectionInfo("127.0.0.1", 5333), remote().fetchAndActivateChatConnectionInfo().blockingGet())
        } finally {
            System.clearProperty("remoteconfig.chat_server_url")
            System.clearProperty("remoteconfig.chat_service_port")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val shared = app.getSharedPreferences("settings", 0)

    private fun service(): ChatXmppServiceImpl {
        val prefs = AppPreferences(shared, "{}", "{}")
        val db = EntityModule.database(app)
        return ChatXmppServiceImpl(prefs,
            Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ChatDataService::class.java),
            db.chatDao(), db.chatUnreadDao(), ChatStateHolder(), EventDispatcher(), Gson(),
            SmartLoadConfigDataSource(prefs), ApiUrlProvider(prefs), app)
    }

    @Test
    fun anIncomingTextIsRoutedToTheRoomAsTheOpponents() {
        val service = service()
        // With u42 as the signed-in user, the sender u7 counts as the opponent.
        service.supportUser = "u42" to "ticket"
        // test() subscribes before the stanza is routed, so values() records the message it emits.
        val received = service.monitorMessages().test()
        val stanza = org.jivesoftware.smack.packet.Message().apply {
            stanzaId = "m5"
            // The from address is split at ';': room1 becomes roomId, and the rest names the
            // sender.
            from = JidCreate.from("room1;u7@im.messenger.example")
            type = org.jivesoftware.smack.packet.Message.Type.groupchat
            body = "hi"
            // The stanza-id extension's id, a9, becomes resultId, which is kept apart from the
            // stanza's own id, m5.
            addExtension(StandardExtensionElement.builder("stanza-id", "urn:xmpp:sid:0").addAttribute("id", "a9").build())
        }
        StanzaRouter(service, 0).processStanza(stanza)
        val message = received.values().single() as Message.TextMessage
        assertEquals(listOf("m5", "a9", "room1", "hi"), listOf(message.id, message.resultId, message.roomId, message.body))
        assertEquals(MessageOwner.Opponent, message.owner)
    }

    @Test
    fun chatStartsOnlySignedInAndWithAChatServerInTheStoredConfig() {
        val service = service()
        // The timeout makes a start that never emits fail instead of hanging. start() emits the
        // reason as a value rather than as an error, which is why the result is checked with `is`.
        val start = { service.start().timeout(5, TimeUnit.SECONDS).blockingGet() }
        assertTrue(start() is ChatXmppServiceImpl.NotLoggedInException)
        // Once a ticket is stored, the not-logged-in check passes. The stored config has no chat
        // server, so the next failure is DisabledException.
        shared.edit().putString("X_TICKET", "ticket").commit()
        assertTrue(start() is ChatXmppServiceImpl.DisabledException)
    }

    @Test
    fun anArchivedReadMarkerOfAnOpponentWhoseIdStartsWithTheUsersMarksTheRoomSeen() {
        val service = service()
        service.supportUser = "u1" to "ticket"
        // Wraps a displayed marker for a9 in a forwarded archive (MAM) result, and only the sender
        // varies between calls.
        fun marker(sender: String) = org.jivesoftware.smack.packet.Message().apply {
            stanzaId = "r1"
            addExtension(StandardExtensionElement.builder("result", "urn:xmpp:mam:2").addElement(
                StandardExtensionElement.builder("forwarded", "urn:xmpp:forward:0").addElement(
                    StandardExtensionElement.builder("message", "jabber:client").addAttribute("from", "room1;$sender")
                        .addElement(StandardExtensionElement.builder("displayed", "urn:xmpp:chat-markers:0").addAttribute("id", "a9").build())
                        .build()).build()).build())
        }
        // The sender is the user themself, so their own marker leaves readState null.
        StanzaRouter(service, 0).processStanza(marker("u1@im.chat.example"))
        assertEquals(null, service.readState)
        // u12 is a different user whose id begins with "u1". The router treats it as the
        // opponent's marker and marks room1 as seen.
        StanzaRouter(service, 0).processStanza(marker("u12@im.chat.example"))
        assertEquals("room1", service.readState?.roomId)
    }
}

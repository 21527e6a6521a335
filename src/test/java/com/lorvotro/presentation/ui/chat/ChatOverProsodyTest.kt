package com.lorvotro.presentation.ui.chat

import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatMessageAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.startApp
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jxmpp.jid.impl.JidCreate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Chat between a buyer in the app and the seller's own XMPP client over prosody, through the chat screen. */
@RunWith(RobolectricTestRunner::class)
class ChatOverProsodyTest {
    private val prosody = ProsodyServer()
    private val server = ApiServer.start(0)

    @After
    fun stop() {
        server.stop()
        prosody.close()
    }

    private fun call(path: String, body: String? = null, ticket: String? = null): JsonObject =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            ticket?.let { setRequestProperty("x-ticket", it) }
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            } else if (ticket != null) requestMethod = "POST"
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    /** The seller signs in as the app's sign-in does (the code from the server's log) and answers the ticket. */
    private fun signIn(mobile: String): String {
        val out = System.out
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        val token = try { call("auth/state-request", """{"username":"$mobile"}""")["token"].asString } finally { System.setOut(out) }
        val code = Regex("code for $mobile: (\\d+)").find(log.toString())!!.groupValues[1]
        return call("auth/number-verification", """{"token":"$token","mobilePIN":"$code"}""")["x-ticket"].asString
    }

    private fun until(what: String, check: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aTypedTextReachesTheSellerAndTheSellersReplyShowsInTheChat() {
        val seller = prosody.client("u1002", signIn("09120000002"))
        val got = LinkedBlockingQueue<Message>()
        seller.addSyncStanzaListener({ got.add(it as Message) }, StanzaTypeFilter.MESSAGE)

        val host = startApp(server, "09120000001")
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)
        // The room the listing page's chat action asks the server for.
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        val chat = ChatObject("9002", room, "Sedan", "", null, "Brightway Motors", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        val root = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)).requireView()
        val adapter = root.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
        fun texts(owner: MessageOwner) = adapter.items.filterIsInstance<MessageObject.TextMessageObject>().filter { it.owner == owner }.map { it.body }

        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("is it still for sale?")
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        val sent = got.poll(20, TimeUnit.SECONDS)!!
        assertEquals("is it still for sale?", sent.body)
        assertEquals("$room;u1001@im.chat.example", sent.from.toString())

        seller.sendStanza(Message(JidCreate.from(room), "yes it is").apply { type = Message.Type.groupchat })
        until("the reply") { texts(MessageOwner.Opponent) == listOf("yes it is") }
        assertEquals(listOf("is it still for sale?"), texts(MessageOwner.Me))
        seller.disconnect()
    }
}

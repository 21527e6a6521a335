package com.lorvotro.mobile.feature.new_chat

import com.lorvotro.data.network.ChatXmppService
import com.lorvotro.data.network.chat.ChatXmppServiceImpl
import com.lorvotro.mobile.AppComponent
import com.lorvotro.mobile.feature.new_chat.model.ChatRoom
import com.lorvotro.mobile.log.LoggerFactory

import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart

import javax.inject.Inject

/**
 * The older chat service's XMPP side, handed on to the app's live chat (ChatXmppService, whose
 * Smack connection the current chat screens use): connecting starts that chat, which signs in
 * with the user's own chat login, disconnecting stops it, and the push registration goes through
 * it. Room requests work on that connection's multi-user chat rooms; what they read goes to the
 * chat data store. Without a live chat (no app graph yet, not signed in) nothing is done.
 */
class ChatConnectionManager @Inject constructor(private val dataStore: PositionClickListener) {

    @Volatile
    private var connecting = false

    private fun service(): ChatXmppService? =
            AppComponent.current()?.chatRepositoryProvider?.get() as? ChatXmppService

    private fun connection(): XMPPTCPConnection? = (service() as? ChatXmppServiceImpl)?.connection

    val isAuthenticated: Boolean
        get() = connection()?.isAuthenticated == true

    val isConnected: Boolean
        get() = connection()?.isConnected == true

    val isConnecting: Boolean
        get() = connecting

    /**
     * Signs in: the live chat signs in with the user's chat login, so the stored jid and password
     * only say whether there is one.
     */
    fun login(jid: String?, password: String?) {
        if (jid.isNullOrEmpty() || password.isNullOrEmpty()) {
            return
        }
        connect()
    }

    /** Starts the live chat and waits for it; a failed start leaves it disconnected. */
    fun connect() {
        val service = service() ?: return
        connecting = true
        try {
            service.start().blockingAwait()
        } catch (e: RuntimeException) {
            LOG.error("Couldn't start the chat: ${e.message}")
        } finally {
            connecting = false
        }
    }

    fun disconnect() {
        try {
            service()?.stop()?.blockingAwait()
        } catch (e: RuntimeException) {
            LOG.error("Couldn't stop the chat: ${e.message}")
        }
    }

    /**
     * The connection belongs to the live chat, which goes on serving the current screens, so
     * releasing only ends this manager's own state.
     */
    fun release() {
        connecting = false
    }

    fun registerChatNotifications() {
        try {
            service()?.checkNotificationRegistration()?.blockingAwait()
        } catch (e: RuntimeException) {
            LOG.error("Couldn't register for chat notifications: ${e.message}")
        }
    }

    fun unregisterChatNotifications() {
        try {
            service()?.unregister()?.blockingAwait()
        } catch (e: RuntimeException) {
            LOG.error("Couldn't unregister chat notifications: ${e.message}")
        }
    }

    /** The live chat registers with the device's current push token, so a new token registers again. */
    fun registerPushToken(token: String) {
        registerChatNotifications()
    }

    fun roomExists(roomId: String): Boolean {
        val connection = connection() ?: return false
        return try {
            MultiUserChatManager.getInstanceFor(connection).getRoomInfo(JidCreate.entityBareFrom(roomId))
            true
        } catch (e: XMPPException.XMPPErrorException) {
            false
        } catch (e: Exception) {
            LOG.error("Couldn't check room $roomId: ${e.message}")
            false
        }
    }

    /** Creates the room (an instant room, with the user's chat name as nickname) and keeps it. */
    fun createRoom(room: ChatRoom): Boolean {
        val connection = connection() ?: return false
        val user = connection.user ?: return false
        return try {
            val jid = JidCreate.entityBareFrom(room.jid ?: room.id)
            MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid)
                    .create(Resourcepart.from(user.localpart.toString()))
                    .makeInstant()
            room.jid = jid.toString()
            dataStore.setRooms(dataStore.getRooms() + jid.toString())
            dataStore.setRoomName(jid.toString(), room.name)
            true
        } catch (e: Exception) {
            LOG.error("Couldn't create room ${room.id}: ${e.message}")
            false
        }
    }

    fun storeMessage(roomJid: String, message: String) {
        dataStore.addMessage(roomJid, message)
    }

    fun sendMessage(room: ChatRoom, message: String) {
        val connection = connection() ?: return
        val jid = room.jid ?: return
        try {
            MultiUserChatManager.getInstanceFor(connection)
                    .getMultiUserChat(JidCreate.entityBareFrom(jid))
                    .sendMessage(message)
        } catch (e: Exception) {
            LOG.error("Couldn't send to $jid: ${e.message}")
        }
    }

    /** The rooms the user is in, into the chat data store. */
    fun fetchRooms() {
        val connection = connection() ?: return
        dataStore.setRooms(MultiUserChatManager.getInstanceFor(connection).joinedRooms.map { it.toString() })
    }

    /** Each kept room's name, from the server's room information. */
    fun fetchRoomsDetails() {
        val connection = connection() ?: return
        val manager = MultiUserChatManager.getInstanceFor(connection)
        for (room in dataStore.getRooms()) {
            try {
                dataStore.setRoomName(room, manager.getRoomInfo(JidCreate.entityBareFrom(room)).name)
            } catch (e: Exception) {
                LOG.error("Couldn't read room $room: ${e.message}")
            }
        }
    }

    /** The room's last messages (at most limit), from its archive, into the chat data store. */
    fun fetchRoomMessages(roomId: String, limit: Int) {
        val connection = connection() ?: return
        try {
            val room = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(JidCreate.entityBareFrom(roomId))
            val query = MamManager.getInstanceFor(room).queryArchive(
                    MamManager.MamQueryArgs.builder().setResultPageSizeTo(limit).queryLastPage().build())
            dataStore.setMessages(roomId, query.messages.mapNotNull { it.body })
        } catch (e: Exception) {
            LOG.error("Couldn't read the messages of $roomId: ${e.message}")
        }
    }

    fun markRoomAsRead(roomId: String, messageId: String) {
        dataStore.markRead(roomId, messageId)
    }

    companion object {
        private val LOG = LoggerFactory.create(ChatConnectionManager::class.java)
    }
}

/*
 * Requests a room's history over XMPP and returns a Single of the first matching batch. Before
 * sending, it resets the service's shared state: historyBuffer is emptied, readState is dropped
 * when it belongs to another room, and lastLoadedId is set to lastId. The reply is read from
 * messageSubject, not from the send call. A batch passes if it is empty or holds a message from
 * this room, and only this room's messages are kept.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.mychats.Chat
import io.reactivex.Single
import io.reactivex.SingleSource
import org.jivesoftware.smack.packet.IQ

private class HistoryLoader(
    private val service: ChatXmppServiceImpl,
    private val chat: Chat,
    private val lastId: String
) : (Boolean) -> SingleSource<out List<Message>> {
    override fun invoke(chatEnabled: Boolean): SingleSource<out List<Message>> {
        service.historyBuffer.clear()
        if (service.readState?.roomId != chat.roomId) {
            service.readState = null
        }
        service.lastLoadedId = lastId
        val iq = service.messageFactory.getRoomHistory(
            chatId = chat.roomId,
            lastId = lastId
        ).apply {
            stanzaId = "getRoomHistory"
            type = IQ.Type.set
        }
        // Send failures raised as an exception or an AssertionError come back as an error Single
        // instead of being thrown.
        return try {
            // With a null xmppConnection nothing is sent, yet the Single still waits on
            // messageSubject; if that subject completes first, first(emptyList()) yields an empty
            // list.
            service.xmppConnection?.sendStanza(iq)
            // The first history batch received for this room answers the request
            service.messageSubject
                .hide()
                .filter { batch -> batch.isEmpty() || batch.any { it.roomId == chat.roomId } }
                .map(LoadedRoomMessagesFilter(chat))
                .first(emptyList())
        } catch (e: Exception) {
            Single.error(e)
        } catch (e: AssertionError) {
            e.printStackTrace()
            Single.error(e)
        }
    }
}

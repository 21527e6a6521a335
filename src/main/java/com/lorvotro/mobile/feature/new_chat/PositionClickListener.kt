package com.lorvotro.mobile.feature.new_chat

import javax.inject.Inject

/**
 * The older chat service's data store (kept under the name its injection point gives it): the
 * user's rooms with their names, each room's messages (sent ones kept before sending, read ones
 * from the archive) and the last message read in each room. Cleared when the user signs out.
 */
class PositionClickListener @Inject constructor() {

    private val roomNames = LinkedHashMap<String, String?>()
    private val messages = HashMap<String, MutableList<String>>()
    private val lastRead = HashMap<String, String>()

    @Synchronized
    fun setRooms(roomJids: Collection<String>) {
        val names = HashMap(roomNames)
        roomNames.clear()
        roomJids.forEach { roomNames[it] = names[it] }
    }

    @Synchronized
    fun getRooms(): List<String> = ArrayList(roomNames.keys)

    @Synchronized
    fun setRoomName(roomJid: String, name: String?) {
        roomNames[roomJid] = name
    }

    @Synchronized
    fun getRoomName(roomJid: String): String? = roomNames[roomJid]

    @Synchronized
    fun addMessage(roomJid: String, message: String) {
        messages.getOrPut(roomJid) { ArrayList() }.add(message)
    }

    /** The room's messages as read from its archive, replacing the ones kept before. */
    @Synchronized
    fun setMessages(roomJid: String, roomMessages: List<String>) {
        messages[roomJid] = ArrayList(roomMessages)
    }

    @Synchronized
    fun getMessages(roomJid: String): List<String> = ArrayList(messages[roomJid].orEmpty())

    @Synchronized
    fun markRead(roomJid: String, messageId: String) {
        lastRead[roomJid] = messageId
    }

    @Synchronized
    fun getLastRead(roomJid: String): String? = lastRead[roomJid]

    @Synchronized
    fun clear() {
        roomNames.clear()
        messages.clear()
        lastRead.clear()
    }
}

/*
 * Collects UserMessage entries in the order addMessage receives them, duplicates included, and
 * exposes the same backing list typed as a read-only List.
 */
package com.lorvotro.mobile.items

class ChatNotificationItem {

    private var _usersMessages: MutableList<UserMessage> = mutableListOf()

    val usersMessages: List<UserMessage>
        get() = _usersMessages

    fun addMessage(usersMessage: UserMessage) {
        _usersMessages.add(usersMessage)
    }


}

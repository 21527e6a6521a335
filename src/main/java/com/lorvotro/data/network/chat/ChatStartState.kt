/*
 * Lifecycle states of the chat service, the values passed to ChatXmppServiceImpl.updateStartState.
 */
package com.lorvotro.data.network.chat

enum class ChatStartState {
    STARTING, ERROR, STOPPED, STARTED
}

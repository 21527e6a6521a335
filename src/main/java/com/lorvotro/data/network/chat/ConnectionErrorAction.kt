/*
 * Adapts ChatXmppServiceImpl.handleError into a Throwable consumer bound to one service instance.
 */
package com.lorvotro.data.network.chat

internal class ConnectionErrorAction(private val impl: ChatXmppServiceImpl) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ChatXmppServiceImpl.handleError(impl, it)
    }
}

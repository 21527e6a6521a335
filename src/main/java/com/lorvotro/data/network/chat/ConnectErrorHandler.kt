/*
 * Forwards every error it receives to the service's handleError, so it can serve as an error
 * callback.
 */
package com.lorvotro.data.network.chat

private class ConnectErrorHandler(
    private val service: ChatXmppServiceImpl
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        (service::handleError)(e)
    }
}

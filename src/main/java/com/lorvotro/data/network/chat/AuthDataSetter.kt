/*
 * Stores the given string pair on the service by overwriting its authData on each call.
 */
package com.lorvotro.data.network.chat

internal class AuthDataSetter(
    private val service: ChatXmppServiceImpl
) : (Pair<String, String>) -> Unit {
    override fun invoke(authPair: Pair<String, String>) {
        service.authData = authPair
    }
}

/*
 * Builds the authentication pair for a JID item: first its userChatId, then the password fixed at
 * construction.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.mychats.JidItem

internal class AuthPairMapper(
    private val password: String
) : (JidItem) -> Pair<String, String> {
    override fun invoke(jidItem: JidItem): Pair<String, String> =
        jidItem.userChatId to password
}

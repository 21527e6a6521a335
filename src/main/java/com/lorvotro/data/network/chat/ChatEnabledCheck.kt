/*
 * Turns the chat toggle into a Single: true succeeds with Unit, while false fails with
 * ChatXmppServiceImpl.DisabledException, so a chain using it stops with that error.
 */
package com.lorvotro.data.network.chat

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ChatEnabledCheck : (Boolean) -> SingleSource<out Unit> {
    override fun invoke(chatToggle: Boolean): SingleSource<out Unit> = if (chatToggle) {
        Single.just(Unit)
    } else {
        Single.error(ChatXmppServiceImpl.DisabledException())
    }
}

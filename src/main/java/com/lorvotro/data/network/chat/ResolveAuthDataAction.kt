/*
 * Makes sure service.supportUser holds the (chat id, xTicket) pair that later serves as the login
 * username and password. It reuses an existing pair, then tries the chat id stored in preferences,
 * and otherwise fetches the JID from the chat repository and persists it. A null or empty xTicket
 * ends the chain with NotLoggedInException.
 */
package com.lorvotro.data.network.chat

import android.util.Log
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.domain.entity.chat.XmppLogType
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ResolveAuthDataAction(
    private val service: ChatXmppServiceImpl
) : (Unit) -> SingleSource<out Unit> {
    override fun invoke(it: Unit): Single<out Unit> =
        if (service.supportUser != null) {
            Single.just(Unit)
        }
        else {
            Log.d("ChatXmppServiceImpl", "getAuthData()")
            service.xmppLogSubject.onNext(XmppLog(Description = "getting auth data...", Code = XmppLogType.SystemLog))

            val chatId = service.preferences.chatId
            val xTicket = service.preferences.xTicket
            // The xTicket check comes first, so a cached chat id alone is not enough to continue.
            if (xTicket == null || xTicket.isEmpty()) {
                Single.error(ChatXmppServiceImpl.NotLoggedInException())
            }
            else if (chatId.isNotNullOrEmpty()) {
                service.supportUser = Pair(chatId!!, xTicket)
                Single.just(Unit)
            }
            else {
                // No cached chat id: fetch the user's JID from the server and store it
                service.chatRepository.getUserJid()
                    .map(UserChatIdPersister(service))
                    .map(AuthPairMapper(xTicket))
                    .map(AuthDataSetter(service))
            }
        }
}

package app.repository

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Starts and stops the chat service and observes its connection and whether chat is enabled.
 */
interface ChatCommonRepository {

    fun startChatService(): Completable

    fun stopChatService(): Completable

    fun observeXmppConnection(): Observable<Any>

    fun chatEnabled(): Observable<Any>
}

package com.microsoft.clarity.cf

import com.lorvotro.domain.entity.chat.ConnectionStatus
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The chat's common repository in the form the older data layer's ChatCommonRepositoryImpl
 * implements: [stop] stops the chat connection, [start] starts it, [observeConnectionStatus] observes its status and [isChatEnabled] says
 * whether the config enables chat. (The current app's is app.repository.ChatCommonRepository.)
 */
interface ChatCommonRepository {
    fun stop(): Completable

    fun isChatEnabled(): Observable<Boolean>

    fun start(): Completable

    fun observeConnectionStatus(): Observable<ConnectionStatus>
}

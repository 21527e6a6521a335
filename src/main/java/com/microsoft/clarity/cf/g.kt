package com.microsoft.clarity.cf

import com.lorvotro.domain.entity.chat.ConnectionStatus
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The chat's common repository in the form the older data layer's ChatCommonRepositoryImpl
 * implements: [a] stops the chat connection, [c] starts it, [d] observes its status and [b] says
 * whether the config enables chat. (The current app's is app.repository.ChatCommonRepository.)
 */
interface g {
    fun a(): Completable

    fun b(): Observable<Boolean>

    fun c(): Completable

    fun d(): Observable<ConnectionStatus>
}

/*
 * Stores each Disposable it is handed in the service's shared disposables collection, so
 * subscriptions are tracked there.
 */
package com.lorvotro.data.network.chat

import io.reactivex.disposables.Disposable

internal class TrackDisposableAction(
    private val service: ChatXmppServiceImpl
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        service.disposables.add(disposable)
    }

}

package com.lorvotro.domain.usecases.notifications

import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d
import repositories.NotificationRepository
import app.rx.CompletableTransformerBase

class ClearNotificationsUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: CompletableTransformerBase
) : d<Unit>() {

    /**
     * Calls refreshUnreadCount only, and completes or fails as that Completable does after the
     * transformer.
     */
    override fun j(param: Unit): Completable {
        return repository.refreshUnreadCount()
            .compose(transformer)
    }
}

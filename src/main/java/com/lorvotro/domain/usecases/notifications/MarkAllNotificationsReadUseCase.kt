/*
 * Completes once the repository's readAll call finishes, with the injected transformer applied. It
 * takes no parameter.
 */
package com.lorvotro.domain.usecases.notifications

import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repositories.NotificationRepository
import app.rx.CompletableTransformerBase

class MarkAllNotificationsReadUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(param: Unit): Completable {
        return repository.readAll()
            .compose(transformer)
    }
}

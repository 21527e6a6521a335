/*
 * Passes the given String to the repository's remove call and completes when that call does, with
 * the injected transformer applied.
 */
package com.lorvotro.domain.usecases.notifications

import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repositories.NotificationRepository
import app.rx.CompletableTransformerBase

class RemoveRoomUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<String>() {

    override fun buildCompletable(param: String): Completable {
        return repository.remove(param)
            .compose(transformer)
    }
}

/*
 * Hands one NotificationObject to the repository's saveNotification call and completes when it
 * does, with the injected transformer applied to the Completable.
 */
package com.lorvotro.domain.usecases.notifications

import com.lorvotro.domain.entity.notifications.NotificationObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repositories.NotificationRepository
import app.rx.CompletableTransformerBase

class SaveNotificationUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<NotificationObject>() {

    override fun buildCompletable(param: NotificationObject): Completable {
        return repository.saveNotification(param)
            .compose(transformer)
    }
}

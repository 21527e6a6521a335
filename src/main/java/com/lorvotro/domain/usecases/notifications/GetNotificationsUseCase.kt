/*
 * Streams the notification count from the repository, composed with the injected transformer. The
 * cast back to Flowable<Int> is unchecked, so the element type is not verified here.
 */
package com.lorvotro.domain.usecases.notifications

import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import repositories.NotificationRepository
import app.rx.FlowableTransformerBase

@Suppress("UNCHECKED_CAST")
class GetNotificationsUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Int, Unit>() {

    override fun t(param: Unit): Flowable<Int> {
        return repository.getNotificationsCount()
            .compose(transformer) as Flowable<Int>
    }
}

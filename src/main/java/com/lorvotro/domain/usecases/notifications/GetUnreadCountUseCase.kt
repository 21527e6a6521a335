/*
 * Observes the unread notification count from the repository as a Flowable of Int, with the
 * injected transformer applied. The cast of the result type is unchecked.
 */
package com.lorvotro.domain.usecases.notifications

import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import repositories.NotificationRepository
import app.rx.FlowableTransformerBase

@Suppress("UNCHECKED_CAST")
class GetUnreadCountUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Int, Unit>() {

    override fun t(param: Unit): Flowable<Int> {
        return repository.observeUnreadCount()
            .compose(transformer) as Flowable<Int>
    }
}

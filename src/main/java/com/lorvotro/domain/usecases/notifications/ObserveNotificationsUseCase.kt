/*
 * Streams lists of notifications from the repository, with each emission passing through the
 * injected transformer. The cast back to Flowable<List<NotificationObject>> is unchecked, so
 * element types are not verified at this point.
 */
package com.lorvotro.domain.usecases.notifications

import com.lorvotro.domain.entity.notifications.NotificationObject
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import repositories.NotificationRepository
import app.rx.FlowableTransformerBase

@Suppress("UNCHECKED_CAST")
class ObserveNotificationsUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<List<NotificationObject>, Unit>() {

    override fun t(param: Unit): Flowable<List<NotificationObject>> {
        return repository.getNotifications()
            .compose(transformer) as Flowable<List<NotificationObject>>
    }
}

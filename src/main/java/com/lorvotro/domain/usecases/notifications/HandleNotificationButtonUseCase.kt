/*
 * Turns a notification button into a String by having the repository's parseSerpQuery handle it,
 * routed through the injected transformer.
 */
package com.lorvotro.domain.usecases.notifications

import com.lorvotro.domain.entity.notifications.ButtonObject
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject
import repositories.NotificationRepository
import app.rx.SingleTransformerBase

@Suppress("UNCHECKED_CAST")
class HandleNotificationButtonUseCase @Inject constructor(
    private val repository: NotificationRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * param must be a ButtonObject, or the cast fails before the repository is called.
     */
    override fun execute(param: Any?): Single<String> {
        return repository.parseSerpQuery(param as ButtonObject)
            .compose(transformer) as Single<String>
    }
}

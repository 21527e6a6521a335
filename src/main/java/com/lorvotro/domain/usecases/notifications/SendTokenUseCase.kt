package com.lorvotro.domain.usecases.notifications

import repositories.NotificationRepository
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

import javax.inject.Inject

class SendTokenUseCase @Inject constructor(
        private val repository: NotificationRepository
) {
    /**
     * Passes the token to the repository unchanged; nothing is validated or cached here.
     */
    suspend fun execute(myFirebaseToken: String) {
        repository.sendFirebaseToken(myFirebaseToken)
    }

    /** The older token job's call (MyFirebaseInstanceIdService): the same send, as a Completable. */
    operator fun invoke(myFirebaseToken: String): Completable = rxCompletable { execute(myFirebaseToken) }
}

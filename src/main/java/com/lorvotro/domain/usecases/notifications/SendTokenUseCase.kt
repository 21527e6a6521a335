package com.lorvotro.domain.usecases.notifications

import repositories.NotificationRepository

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
}

package data.holders

import app.promotion.ZaldeFenPaymentRequest
import app.promotion.ZaldeFenPaymentResponse
import repositories.PaidFeatureRepository

import javax.inject.Inject

/**
 * Sends the chosen paid features of a listing through the injected PaidFeatureRepository and returns the server's
 * payment answer (the promotion view model's SendSelectedPaidFeature).
 */
class DataRepositoryConsumer @Inject constructor(val repository: PaidFeatureRepository) {
    suspend operator fun invoke(listingId: Long, request: ZaldeFenPaymentRequest): ZaldeFenPaymentResponse =
        repository.sendSelectedBradaVel(listingId, request) as ZaldeFenPaymentResponse
}

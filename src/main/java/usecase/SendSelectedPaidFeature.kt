package usecase

import app.promotion.ZaldeFenPaymentRequest
import app.promotion.ZaldeFenPaymentResponse
import javax.inject.Inject
import repositories.PaidFeatureRepository

/**
 * Sends the chosen paid features of a listing and returns the server's payment answer.
 */
class SendSelectedPaidFeature @Inject constructor(
    private val repository: PaidFeatureRepository
) {
    suspend operator fun invoke(listingId: Long, request: ZaldeFenPaymentRequest): ZaldeFenPaymentResponse =
        repository.sendSelectedBradaVel(listingId, request) as ZaldeFenPaymentResponse
}

package usecase

import app.promotion.ZaldeFenDetails
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource
import javax.inject.Inject
import repositories.PaidFeatureRepository

/**
 * Loads the paid features of a listing from the repository.
 */
class PaidFeatureGetRepository @Inject constructor(
    private val repository: PaidFeatureRepository
) {
    suspend fun getBradaVel(listingId: String, bazaarVersionCode: Int, source: ZaldeFenSource): ZaldeFenDetails =
        repository.getBradaVel(listingId, bazaarVersionCode, source)
}

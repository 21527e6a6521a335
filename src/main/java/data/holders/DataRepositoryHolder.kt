package data.holders

import app.promotion.ZaldeFenDetails
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource
import repositories.PaidFeatureRepository

import javax.inject.Inject

/**
 * Loads the paid features of a listing from the injected PaidFeatureRepository (the promotion view model's
 * PaidFeatureGetRepository).
 */
class DataRepositoryHolder @Inject constructor(val repository: PaidFeatureRepository) {
    suspend fun getBradaVel(listingId: String, bazaarVersionCode: Int, source: ZaldeFenSource): ZaldeFenDetails =
        repository.getBradaVel(listingId, bazaarVersionCode, source)
}

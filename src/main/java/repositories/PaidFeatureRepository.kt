package repositories

import app.promotion.ZaldeFenPaymentRequest
import com.lorvotro.promotion.api.BradaVelResult
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource


interface PaidFeatureRepository {
    suspend fun getBradaVel(listingId: String, bazaarVersionCode: Int, source: ZaldeFenSource): BradaVelResult
    suspend fun sendSelectedBradaVel(listingId: Long, request: ZaldeFenPaymentRequest): Any
}

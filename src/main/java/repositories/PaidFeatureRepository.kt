/*
 * Both calls suspend: one reads ZaldeFenDetails for a listing and a source, the other sends a
 * ZaldeFenPaymentRequest.
 */
package repositories

import app.promotion.ZaldeFenDetails
import app.promotion.ZaldeFenPaymentRequest
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource


interface PaidFeatureRepository {
    suspend fun getBradaVel(listingId: String, bazaarVersionCode: Int, source: ZaldeFenSource): ZaldeFenDetails
    suspend fun sendSelectedBradaVel(listingId: Long, request: ZaldeFenPaymentRequest): Any
}

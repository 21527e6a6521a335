package sources

import app.listing.data.ZaldeFenData
import app.listing.data.ZaldeFenPaymentRequestData
import app.listing.data.ZaldeFenPaymentResponseData

/**
 * Remote source of the paid features of a listing and of their payment.
 */
interface PaidFeatureDataSource {
    suspend fun getBradaVel(listingIdOrFeature: String, routingSource: String, action: Int): ZaldeFenData

    suspend fun sendSelectedBradaVel(listingId: Long, request: ZaldeFenPaymentRequestData): ZaldeFenPaymentResponseData
}

/*
 * Adapts the injected Retrofit service to PaidFeatureDataSource. Each call is forwarded unchanged,
 * except that sendSelectedBradaVel reads the flavor out of the request.
 */
package com.lorvotro.promotion.data.datasource

import app.listing.data.ZaldeFenPaymentRequestData
import sources.PaidFeatureDataSource
import com.lorvotro.promotion.data.network.BradaVelDataService
import javax.inject.Inject

/**
 * Implements PaidFeatureDataSource on top of BradaVelDataService, which is supplied by
 * injection.
 */
internal class PromotionsDataSourceImpl @Inject constructor(
    private val service: BradaVelDataService
) : PaidFeatureDataSource {

    override suspend fun getBradaVel(listingIdOrFeature: String, routingSource: String, action: Int) =
        service.getBradaVel(listingIdOrFeature, routingSource, action)

    /**
     * The request is sent as the body, and its flavor is also sent as the flavor query parameter,
     * so both carry the same value.
     */
    override suspend fun sendSelectedBradaVel(listingId: Long, request: ZaldeFenPaymentRequestData) =
        service.sendSelectedBradaVel(listingId, request, request.flavor)
}

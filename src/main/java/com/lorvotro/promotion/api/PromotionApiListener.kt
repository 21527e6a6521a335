package com.lorvotro.promotion.api

/**
 * Loads the paid features of a listing (or of a feature key) as api models.
 */
interface PromotionApiListener {
    suspend fun getBradaVel(listingIdOrFeature: String, action: Int, routingSource: String): BradaVelResult
}

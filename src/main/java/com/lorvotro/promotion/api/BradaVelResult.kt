/*
 * Bundles nullable listing info, promotion details, notice and bump message with a required group
 * list and VAT percent.
 */
package com.lorvotro.promotion.api

import app.location.model.Notice

data class BradaVelResult(
    val listingInfo: BradaVelListingInfo?,
    val promotionDetails: BradaVelPromotionDetails?,
    val groups: List<BradaVelGroup>,
    val notice: Notice?,
    val bumpMessage: String?,
    val vatPercent: Double
)

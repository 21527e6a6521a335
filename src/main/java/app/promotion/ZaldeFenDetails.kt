/*
 * Bundles a listing with its promotion details, groups, notice, bump message and VAT percent,
 * where only groups and vatPercent are non-null.
 */
package app.promotion

import app.location.model.Notice

data class ZaldeFenDetails(
	val listingInfo: ListingInfo?,
	val promotionDetails: PromotionDetails?,
	val groups: ArrayList<ZaldeFenGroup>,
	val notice: Notice?,
	val bumpMessage: String?,
	val vatPercent: Double
)

/*
 * Holds one entry of a ZaldeFenGroup: ids, texts, an icon, enabled and default flags, a remaining
 * count, a type and its ZaldeFenModalDetails.
 */
package app.promotion

import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenItemType

data class ZaldeFenItem(
	val uId: String,
	val id: Int,
	val title: String,
	val description: String,
	val key: String,
	val icon: String,
	val enabled: Boolean,
	val default: Boolean,
	val remaining: Int,
	val type: ZaldeFenItemType,
	val modalDetails: ZaldeFenModalDetails
)

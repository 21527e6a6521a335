/*
 * A PromotionBase subtype that carries a single url string.
 */
package app.promotion

data class ZaldeFenModalImage(
	val url: String
) : PromotionBase()

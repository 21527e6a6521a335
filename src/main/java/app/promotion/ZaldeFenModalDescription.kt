/*
 * A PromotionBase subtype that carries a single text string.
 */
package app.promotion

data class ZaldeFenModalDescription(
	val text: String
) : PromotionBase()

/*
 * A PromotionBase entry holding only text; its separate type distinguishes it from
 * ZaldeFenModalTitle.
 */
package app.promotion

data class ZaldeFenModalSelectionTitle(
    val text: String
) : PromotionBase()

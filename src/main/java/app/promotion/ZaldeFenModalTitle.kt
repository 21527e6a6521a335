/*
 * A PromotionBase entry holding only text; its type marks it apart from
 * ZaldeFenModalSelectionTitle.
 */
package app.promotion

data class ZaldeFenModalTitle(
    val text: String
) : PromotionBase()

/*
 * A PromotionBase content entry carrying a title and an icon string.
 */
package app.promotion

data class ZaldeFenModalItem(
    val title: String,
    val icon: String
) : PromotionBase()

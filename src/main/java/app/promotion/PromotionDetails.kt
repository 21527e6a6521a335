/*
 * Holds one promotion's type plus the title, description and button text and link shown for it.
 */
package app.promotion

import com.lorvotro.promotion.domain.entity.zaldefen.PromotionType

data class PromotionDetails(
    val type: PromotionType,
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonUrl: String
)

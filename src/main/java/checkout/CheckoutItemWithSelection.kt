package checkout

import com.lorvotro.domain.entity.zaldefen.MandatoryItemObject

/** An ad-limit row covered by the user's remaining quota, selected or not; it adds no price. */
data class CheckoutItemWithSelection(val item: MandatoryItemObject, val selected: Boolean)

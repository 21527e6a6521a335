package checkout

import com.lorvotro.domain.entity.zaldefen.MandatoryItemObject

/**
 * A paid ad-limit row put into (or taken out of) checkout by the features page's group holder;
 * withBump tells the with-bump option from the base one.
 */
data class CheckoutItemWithBump(val item: MandatoryItemObject, val selected: Boolean, val withBump: Boolean)

/*
 * Wraps a marketing-banner object as an adapter item of type MARKETING_BANNER, with identity
 * equality since equals is not overridden.
 */
package action

import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class MarketingBannerAction(
        val data: MarketingBannerObject
) : AdapterItem {
    override fun getType(): ActionType = ActionType.MARKETING_BANNER
}

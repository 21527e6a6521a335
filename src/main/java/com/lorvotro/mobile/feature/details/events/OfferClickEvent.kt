package com.lorvotro.mobile.feature.details.events

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.details.data.OfferDetailsData

/**
 * A tap on a related offer below the offer details (used by the related row
 * holder): opens [offer]. No ActionType names it, so it carries none.
 */
class OfferClickEvent(val offer: OfferDetailsData) : Action {
    override fun getType(): ActionType? = null
}

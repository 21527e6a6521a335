package com.lorvotro.mobile.feature.serp.event

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.serp.data.SerpOfferItemData

/**
 * A tap on a serp offer row (used by the row holder): carries the row's data,
 * reported as SERP_ITEM_CLICKED like home_serp's row.
 */
class OfferClickEvent(val data: SerpOfferItemData) : Action {
    override fun getType() = ActionType.SERP_ITEM_CLICKED
}

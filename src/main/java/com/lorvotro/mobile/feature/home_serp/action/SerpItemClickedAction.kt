/*
 * Action reported as ActionType.SERP_ITEM_CLICKED, carrying the SerpOfferItemData it was
 * constructed with, exposed unchanged through data.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData

class SerpItemClickedAction(val data: SerpOfferItemData) : Action {
    override fun getType() = ActionType.SERP_ITEM_CLICKED
}

/*
 * Payload-free Action whose getType always returns ActionType.SERP_ALL_SHOP_CLICKED, the only
 * thing identifying it.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

class SerpAllShopsClickedAction : Action {
    override fun getType() = ActionType.SERP_ALL_SHOP_CLICKED
}

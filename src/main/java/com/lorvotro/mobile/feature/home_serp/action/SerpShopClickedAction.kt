/*
 * Action reported as ActionType.SERP_SHOP_CLICKED that carries only the numeric shopId of the
 * clicked shop.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

class SerpShopClickedAction(val shopId: Long) : Action {
    override fun getType() = ActionType.SERP_SHOP_CLICKED
}

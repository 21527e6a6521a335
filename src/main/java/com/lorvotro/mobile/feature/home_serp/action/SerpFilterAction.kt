/*
 * Action reported as ActionType.FILTER that carries the FilterItem passed in, stored as given with
 * no copy.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.items.mv3.FilterItem

class SerpFilterAction(val filterItem: FilterItem) : Action {
    override fun getType() = ActionType.FILTER
}

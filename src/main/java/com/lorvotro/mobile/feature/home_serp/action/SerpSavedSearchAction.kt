/*
 * Action carrying a FilterItem like SerpFilterAction, but distinguished from it only by reporting
 * ActionType.SAVED_SEARCH.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.items.mv3.FilterItem

class SerpSavedSearchAction(val filterItem: FilterItem) : Action {
    override fun getType() = ActionType.SAVED_SEARCH
}

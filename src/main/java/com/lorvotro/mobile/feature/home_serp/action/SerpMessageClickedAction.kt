/*
 * Payload-free Action whose getType always returns ActionType.SERP_MESSAGE_CLICKED, the only thing
 * identifying it.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

class SerpMessageClickedAction : Action {
    override fun getType() = ActionType.SERP_MESSAGE_CLICKED
}

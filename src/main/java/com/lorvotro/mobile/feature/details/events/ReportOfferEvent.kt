package com.lorvotro.mobile.feature.details.events

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

/**
 * A tap on the report row of the offer details (used by the info row holder):
 * reports the offer with [offerId]. No ActionType names a report, so it carries none.
 */
class ReportOfferEvent(val offerId: Long) : Action {
    override fun getType(): ActionType? = null
}

package com.lorvotro.presentation.ui.addetails.fragment.child.events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.domain.entity.addetails.AdDetailsObject

/**
 * The NPS score given for a listing; score is set when the dialog's submit button is clicked.
 */
class NpsEventScore(val detail: AdDetailsObject, var score: Int? = null) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String? = "nps_score"

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? =
        mapOf("ListingId" to detail.id.toString(), "score" to score.toString())
}

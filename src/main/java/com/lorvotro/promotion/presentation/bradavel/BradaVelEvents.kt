package com.lorvotro.promotion.presentation.bradavel

import app.modal.BnplInfoItem
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The page's banner and group events. The tracker session names none of them, so they go out as
 * its untracked event with their values as parameters.
 */
class BnplBannerViewEvent(private val item: BnplInfoItem?) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? =
        mapOf("has_info" to (item != null))
}

class BnplBannerClickEvent(private val item: BnplInfoItem?) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? =
        mapOf("has_info" to (item != null))
}

class ZaldeFenGroupClickEvent(private val groupId: String, private val isExpanded: Boolean) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = provider.getSession().thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? =
        mapOf("group_id" to groupId, "is_expanded" to isExpanded)
}

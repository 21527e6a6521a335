package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A shops card of the search results, by its title; kind 2 is the card being shown.
 */
class ShopCardClick(private val title: String, private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = tracker.session.relatedShop()

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> =
        mapOf("title" to title, "action" to kind.toString())
}

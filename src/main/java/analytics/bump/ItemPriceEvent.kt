/*
 * Describes one analytics event for an item and its price, taking the event name from a
 * session-supplied format filled with the item.
 */
package analytics.bump

import tracking.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

class ItemPriceEvent(private val item: String, private val price: Long) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? {
        return provider.session.zaldeFenFormat()?.format(item)
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        // Unwrapped trackers get an empty map, so the item and price are sent only with wrapped
        // events.
        return if (provider.isWrappedEvent) {
            mutableMapOf("item" to item, provider.keys.price to price)
        } else mutableMapOf()
    }
}

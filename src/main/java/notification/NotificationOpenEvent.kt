/*
 * Notification-open variant of NotificationEvent, using the session's open format for its name.
 */
package notification

import tracking.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker

class NotificationOpenEvent(type: Int) : NotificationEvent(type) {

    override fun name(provider: AnalyticsTracker): String? {
        return provider.session.notificationOpenFormat()?.format(typeLabel())
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        // Copies the parent's map and, for wrapped events, replaces state "receive" with "open";
        // otherwise the copy stays empty.
        return super.parameters(provider).toMutableMap().apply {
            if (provider.isWrappedEvent) {
                put("state", "open")
            }
        }
    }
}

package notification

import analytics.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker

class NotificationOpenEvent(type: Int) : NotificationEvent(type) {

    override fun name(provider: AnalyticsTracker): String? {
        return provider.session.notificationOpenEventName()?.format(typeLabel())
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        // Copies the receive parameters and replaces state with "open"; events that are not
        // wrapped stay empty.
        return super.parameters(provider).toMutableMap().apply {
            if (provider.isWrappedEvent) {
                put("state", "open")
            }
        }
    }
}

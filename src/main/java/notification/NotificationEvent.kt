/*
 * Describes a notification-receipt analytics event. The event name comes from the session's
 * receive format filled with a label derived from the type code. Detailed parameters are sent only
 * for wrapped events.
 */
package notification

import tracking.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.domain.entity.notifications.NotificationObject

open class NotificationEvent(private val type: Int) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String? {
        // Returns null when the session has no receive format.
        return provider.session.notificationReceiveFormat()?.format(typeLabel())
    }

    /**
     * For example, type 8 gives "chat", while an unlisted code such as 10 gives "unknown".
     */
    fun typeLabel(): String = when (type) {
        1 -> "accept"
        2 -> "reject"
        3 -> "delete"
        4 -> "delete_image"
        5 -> "expire"
        6 -> "7days_active"
        7 -> "1day_delete"
        8 -> "chat"
        9 -> "saved_search"
        28 -> "phishing payment alert"
        else -> "unknown"
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        // Non-wrapped events carry no parameters at all.
        if (provider.isWrappedEvent) {
            return mutableMapOf(
                "name" to NotificationObject.typeName(type),
                "type" to type.toString(),
                "state" to "receive"
            )
        }
        return mutableMapOf()
    }
}

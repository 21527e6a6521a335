/*
 * Describes one analytics event: its parameters are the stored fields, while its event name comes
 * from the tracker's session, not from name.
 */
package analytics3

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

internal class AnalyticsEvent(
    private val order: Int,
    private val type: String,
    private val name: String,
    private val typeKey: String?
) : EventDescriptor {

    /**
     * A null typeKey is sent as an empty string.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        return mapOf(
            "order" to order,
            "type" to type,
            "name" to name,
            "typeKey" to typeKey.orEmpty()
        )
    }

    override fun name(provider: AnalyticsTracker): String {
        return provider.session.itemEventName()
    }
}

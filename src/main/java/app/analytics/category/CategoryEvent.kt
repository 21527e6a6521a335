/*
 * Describes a category analytics event for a tracker: kind chooses the event name from the
 * tracker's session, and the parameter map always holds only category_id.
 */
package app.analytics.category

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

class CategoryEvent(
    private val categoryId: Long,
    private val kind: Int,
) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String? =
        when (kind) {
            // Kinds 0 to 2 each get their own name; any other value, negative ones included, gets
            // the else name.
            0 -> provider.session.brandAndModelSearchFeedbackClear()
            1 -> provider.session.brandAndModelSearchRecent()
            2 -> provider.session.brandAndModelSearchSubmit()
            else -> provider.session.brandAndModelSearchType()
        }

    override fun parameters(provider: AnalyticsTracker) =
        when (kind) {
            0 -> mutableMapOf("category_id" to categoryId)
            1 -> mutableMapOf("category_id" to categoryId)
            2 -> mutableMapOf("category_id" to categoryId)
            else -> mutableMapOf("category_id" to categoryId)
        }
}

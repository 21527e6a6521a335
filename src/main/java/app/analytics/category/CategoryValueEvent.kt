/*
 * Describes a category analytics event that also reports a number: kind 0 takes one
 * session-provided name and any other kind the other, while both branches send category_id and
 * value.
 */
package app.analytics.category

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

class CategoryValueEvent(
    private val categoryId: Long,
    private val value: Int,
    private val kind: Int,
) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String? =
        when (kind) {
            0 -> provider.session.brandAndModelSearchBrandCount()
            else -> provider.session.brandAndModelSearchModelCount()
        }

    override fun parameters(provider: AnalyticsTracker) =
        when (kind) {
            0 -> {
                // A new mutable map is built on each call, so entries a caller adds do not carry
                // over to later events.
                mutableMapOf(
                    "category_id" to categoryId,
                    "value" to value,
                )
            }

            else -> {
                mutableMapOf(
                    "category_id" to categoryId,
                    "value" to value,
                )
            }
        }
}

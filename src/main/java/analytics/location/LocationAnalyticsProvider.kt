/*
 * Describes a location-selection analytics event: name takes the event name from the tracker's
 * session, and parameters builds string parameters from items; both switch on the same mode, so
 * items must hold the element type that mode expects.
 */
package analytics.location

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject

// mode 0 reports a list of cities, any other mode a list of regions
class LocationAnalyticsProvider(
    private val items: List<Any>,
    private val mode: Int
) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String? {
        return when (mode) {
            0 -> {
                provider.session.locationMultiSelect()
            }

            else -> {
                provider.session.locationSingleSelectRegion()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        // The list casts are unchecked, so a wrong element type throws ClassCastException only
        // when name or title is read; an empty list gives an empty map.
        return when (mode) {
            0 -> {
                (items as List<CityObject>)
                    .associate { Pair("city", it.name) }
            }

            else -> {
                (items as List<AllLocationsObject>)
                    .associate { Pair("region", it.title) }
            }
        }
    }
}

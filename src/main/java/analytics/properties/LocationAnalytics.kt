/*
 * Builds the region-filter analytics event from a location, filling each of the three location
 * levels with "n/a" when absent. Extra parameters always carry the lastFilter keys. Regular
 * parameters are filled only when the tracker reports a wrapped event and are otherwise an empty
 * map.
 */
package analytics.properties

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ExtendedEventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.LocationObject
import tracking.isWrappedEvent

open class LocationAnalytics(private val location: LocationObject) : ExtendedEventDescriptor {

	final override fun getExtraParameters(provider: AnalyticsTracker): Map<String, Any?> {
		val fallback = "n/a"
		return location.run {
			// Only the first city is reported, so cities [A, B] give A and an empty list gives
			// "n/a".
			mapOf<String, Any?>(
				"lastFilterRegion" to province?.name.orDefault(fallback),
				"lastFilterCity" to cities.getOrNull(0)?.name.orDefault(fallback),
				"lastFilterNeighborhood" to district?.name.orDefault(fallback)
			)
		}
	}

	// The region filter event ("Filter Region" in the BI table)
	final override fun name(provider: AnalyticsTracker): String? = provider.getSession().fourthUntrackedEvent()

	final override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
		return if (provider.isWrappedEvent()) {
			val fallback = "n/a"
			return location.run {
				mutableMapOf<String, Any?>(
					"screenType" to screenType,
					"region" to province?.name.orDefault(fallback),
					"city" to cities.getOrNull(0)?.name.orDefault(fallback),
					"neighborhood" to district?.name.orDefault(fallback)
				)
			}
		} else
			mutableMapOf()
	}

	/**
	 * screenType is the one open member, so a subclass can change the reported screenType while
	 * name and both parameter maps stay fixed.
	 */
	open val screenType: String = "home"

}

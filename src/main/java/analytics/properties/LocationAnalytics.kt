package analytics.properties

import app.crypto.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ExtendedEventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.LocationObject

open class LocationAnalytics(private val location: LocationObject) : ExtendedEventDescriptor {

	final override fun getExtraParameters(provider: AnalyticsTracker): Map<String, Any?> {
		val fallback = "n/a"
		return provider.getKeys().run {
			location.run {
				mapOf<String, Any?>(
					lastFilterRegion to province?.name.orDefault(fallback),
					lastFilterCity to cities.getOrNull(0)?.name.orDefault(fallback),
					lastFilterNeighborhood to district?.name.orDefault(fallback)
				)
			}
		}
	}

	final override fun name(provider: AnalyticsTracker) = provider.getSession().eventLocationSelected()

	/**
	 * Screen-level parameters are filled only for wrapped events; any other event gets an empty
	 * map.
	 */
	final override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
		return if (provider.isWrappedEvent()) {
			val fallback = "n/a"
			return provider.getKeys().run {
				location.run {
					mutableMapOf<String, Any?>(
						screenType to getScreenType(),
						region to province?.name.orDefault(fallback),
						city to cities.getOrNull(0)?.name.orDefault(fallback),
						neighborhood to district?.name.orDefault(fallback)
					)
				}
			}
		} else
			mutableMapOf()
	}

	/**
	 * This is the only open member, so subclasses can change the reported screen type and nothing
	 * else.
	 */
	open fun getScreenType() = "home"

}

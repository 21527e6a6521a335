/*
 * Location analytics event whose screen type is always the fixed string "serp".
 */
package app.analytics.events

import com.lorvotro.domain.entity.LocationObject
import analytics.properties.LocationAnalytics

class SerpLocationEvent(location: LocationObject) : LocationAnalytics(location) {
    override val screenType: String
        get() = screen

    private val screen: String = "serp"

}

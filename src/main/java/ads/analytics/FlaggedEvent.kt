/*
 * Names a flag event from the session by precedence: primary wins over secondary, otherwise the
 * no-flag name is used; it always sends no parameters.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

class FlaggedEvent(
    private val showSecondary : Boolean,
    private val showPrimary : Boolean,
) : EventDescriptor {

    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        return emptyMap()
    }

    override fun name(provider: AnalyticsTracker): String? {
        return if(showPrimary) provider.session.primaryFlag() else if (showSecondary) provider.session.secondaryFlag() else provider.session.noFlag()
    }
}

package event

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A paid-features page event: the kind names the step (4 deselect, 6 error, 8 picker open,
 * 9 select, 10 submit); the label is the feature title or message it concerns.
 */
class AnalyticsEvent(private val label: String, private val kind: Int) : EventDescriptor {

    // No tracker table names these kinds, so all take the untracked slot.
    override fun name(provider: AnalyticsTracker): String? = provider.session.thirdUntrackedEvent()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> = mapOf("label" to label, "kind" to kind)
}

package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The legal (terms and conditions) link of the post-listing form was clicked. Its only kind, 11
 * (RenderLegalTextItemClick), names the post terms-and-conditions click; it carries no parameters.
 */
class PostAdLegalClickedEvent(private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = when (kind) {
        11 -> tracker.session.postTermsAndConditionClick()
        else -> null
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()
}

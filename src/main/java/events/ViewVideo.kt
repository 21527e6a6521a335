package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * The video row of a listing's carousel was shown. Its only kind, 27, names the listing-video
 * event; it carries no parameters.
 */
class ViewVideo(private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = when (kind) {
        27 -> tracker.session.listingVideo()
        else -> null
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()
}

package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A parameterless event chosen by kind: 4 a favourite ad opened from the
 * favourites list, 10 a saved search opened from
 * the list, 19 the online-packages screen opened, 26 the post-listing flow opened to edit an ad,
 * 27 opened for a new ad. No code sends any other kind; those take the slot no table names.
 */
class AnalyticsEvent(private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = with(tracker.session) {
        when (kind) {
            4 -> favAdsItemClick()
            10 -> favSaveSearchItemClick()
            19 -> lormeDorOpen()
            26 -> editListingOpen()
            27 -> post()
            else -> thirdUntrackedEvent()
        }
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()
}

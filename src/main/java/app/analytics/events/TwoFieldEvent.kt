package app.analytics.events

import analytics.BiAnalyticsTracker
import analytics2.FirebaseAnalyticsTracker
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * Analytics event carrying two text values; [type] selects which event it describes.
 */
class TwoFieldEvent(
    firstParam: String,
    secondParam: String,
    type: Int,
) : EventDescriptor {

    private val first = firstParam
    private val second = secondParam
    private val type = type


    /**
     * Type 0 is a marketing banner's click and type 1 its view (title, and the id for the BI
     * tracker), 2 a paid-feature option pick, 3 a paid-feature group toggle. Types 4 and 5 map to
     * the same error event (a post-listing field error). Any other type uses first as the event name for
     * FirebaseAnalyticsTracker and null elsewhere.
     */
    override fun name(tracker: AnalyticsTracker): String? {
        return when (type) {
            0 ->
                tracker.session.marketingBannerClick()
            1 ->
                tracker.session.marketingBannerView()
            2 ->
                tracker.session.zaldeFenDetailTierSelect()
            3 ->
                tracker.session.zaldeFenGroupToggle()
            4 ->
                tracker.session.postError()
            5 ->
                tracker.session.postError()
            else ->
                if (tracker is FirebaseAnalyticsTracker) first else null
        }
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any?> {
        return when (type) {
            0 -> {
                mutableMapOf<String, Any?>("title" to first).apply {
                    // The id is attached only for BiAnalyticsTracker; other trackers receive the
                    // title alone.
                    if (tracker is BiAnalyticsTracker){
                        put("id", second)
                    }
                }
            }

            1 -> {
                mutableMapOf<String, Any?>("title" to first).apply {
                    if (tracker is BiAnalyticsTracker){
                        put("id", second)
                    }
                }
            }

            2 ->
                mapOf("feature_name" to first, "selected_option" to second)

            3 ->
                mutableMapOf("group_name" to first, "action" to second)

            // first becomes the key and second the value. For example, first "reason" and second
            // "timeout" give {"reason": "timeout"}.
            4 ->
                mapOf(first to second)

            5 ->
                mapOf(first to second)

            else -> {
                // first is not repeated here, because for this branch it is already the event
                // name.
                mutableMapOf("SubmitRate" to second)
            }
        }
    }
}

/*
 * Describes one analytics event from a Boolean flag and an integer type code. name uses the flag
 * to choose between two paired session events for most types, while parameters adds the flag
 * itself only for types 0 and 5. The fields are private and fixed at construction, so repeated
 * calls give the same result.
 */
package app.analytics.events

import analytics2.FirebaseAnalyticsTracker
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import analyticsconfig.AnalyticsConfigBuilder
import conversion.toTrackingValue
import app.analytics2.AnalyticsRequestBuilder
import tracking.isWrappedEvent

/**
 * Analytics event driven by a single [flag]; [type] selects which event it describes.
 */
class BooleanFlagEvent(
    flag: Boolean,
    type: Int,
) : EventDescriptor {

    private val flag = flag
    private val type = type


    override fun name(tracker: AnalyticsTracker): String? {
        return when (type) {
            0 ->
                tracker.session.itemFavoriteEvent()
            1 ->
                if (flag)
                    tracker.session.loginSuccessEvent()
                else
                    tracker.session.loginFailureEvent()
            2 ->
                    if(flag)
                    tracker.session.contactInfoFirstMessageEvent()
                else
                    tracker.session.contactInfoMessageEvent()
            3 ->
                if(flag)
                    tracker.session.askAttributeFirstMessageEvent()
                else tracker.session.askAttributeMessageEvent()
            4 ->
                if(flag)
                    tracker.session.onlineEvent()
                else
                    tracker.session.offlineEvent()
            // For Firebase, request-builder and config-builder trackers, a false flag makes the
            // name null through takeIf; every other tracker gets the integration event whatever
            // the flag.
            5 -> when{
                tracker is FirebaseAnalyticsTracker || tracker is AnalyticsRequestBuilder
                        || tracker is AnalyticsConfigBuilder -> tracker.session.apiIntegrationEvent().takeIf { flag }
                else -> tracker.session.apiIntegrationEvent()
            }
            else ->
                if(flag)
                    tracker.session.othersAvatarShownEvent()
                else
                    tracker.session.othersAvatarHiddenEvent()
        }
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any?> {
        return when (type) {

            // Type 0 sends the raw Boolean, while type 5 converts it with toTrackingValue.
            0 ->
                mutableMapOf("value" to flag)

            5 ->
                if(tracker.isWrappedEvent) mutableMapOf("success" to flag.toTrackingValue()) else LinkedHashMap()

            1, 2, 3, 4 -> {
                mapOf()
            }

            else -> {
                mapOf()
            }
        }
    }

}

/*
 * Describes one analytics event from a nullable text value and an integer type code. A tracker
 * passes itself to name and to parameters, and both switch on the same type. name mostly asks
 * tracker.session for the event name, while parameters builds a map holding at most one entry,
 * usually the value under a key chosen for that type. Both fields are read-only and the two
 * methods share no state, so they can be called in any order and more than once. Any type outside
 * 0 to 28, negatives included, takes the else branch of both.
 */
package analytics.event

import analytics2.FirebaseAnalyticsTracker
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import app.analytics2.AnalyticsRequestBuilder

/**
 * Analytics event carrying a single text [value]; [type] selects which event it describes.
 */
class EventProperty(
    val value: String?,
    val type: Int,
    @Suppress("UNUSED_PARAMETER") ignoredFirst: Boolean,
    @Suppress("UNUSED_PARAMETER") ignoredSecond: Boolean,
) : EventDescriptor {

    /**
     * Shorthand for callers with a non-null value; both Boolean arguments are fixed to false.
     */
    constructor(value: String, type: Int) : this(value, type, false, false)

    /**
     * Every type except 1 and 27 resolves its name through tracker.session. Types 1 and 27 use
     * value as the event name, but only for FirebaseAnalyticsTracker; other trackers get null.
     * Type 13 uses value as the name for every tracker. Named types follow their callers (share
     * channels, category tiers, paid-feature bump items); types no code sends take the slot no
     * table names.
     */
    override fun name(tracker: AnalyticsTracker): String? {
        // Several types share one session name and differ only in their parameters. For example,
        // types 2 to 11 all resolve to thirdUntrackedEvent, so the map from parameters is what
        // tells them apart.
        return when (type) {
            0 -> {
                tracker.session.accountMyAdsShareChannelSelect()
            }
            1 -> {
                // parameters returns an empty map for this type, so for Firebase the event is
                // carried by its name alone.
                if (tracker is FirebaseAnalyticsTracker) value else null
            }
            2 -> {
                tracker.session.thirdUntrackedEvent()
            }
            3 -> {
                tracker.session.thirdUntrackedEvent()
            }
            4 -> {
                tracker.session.thirdUntrackedEvent()
            }
            5 -> {
                tracker.session.thirdUntrackedEvent()
            }
            6 -> {
                tracker.session.thirdUntrackedEvent()
            }
            7 -> {
                tracker.session.thirdUntrackedEvent()
            }
            8 -> {
                tracker.session.thirdUntrackedEvent()
            }
            9 -> {
                tracker.session.thirdUntrackedEvent()
            }
            10 -> {
                tracker.session.thirdUntrackedEvent()
            }
            11 -> {
                tracker.session.thirdUntrackedEvent()
            }
            12 -> {
                tracker.session.paidShareChannelSelect()
            }
            13 -> {
                // Unlike types 1 and 27, there is no tracker check here, so a null value yields a
                // null name for every tracker.
                value
            }
            14 -> {
                tracker.session.thirdUntrackedEvent()
            }
            15 -> {
                tracker.session.thirdUntrackedEvent()
            }
            16 -> {
                tracker.session.thirdUntrackedEvent()
            }
            17 -> {
                tracker.session.categoryLv1Click()
            }
            18 -> {
                tracker.session.categoryLv2Click()
            }
            19 -> {
                tracker.session.categoryLv3Click()
            }
            20 -> {
                tracker.session.thirdUntrackedEvent()
            }
            21 -> {
                tracker.session.thirdUntrackedEvent()
            }
            22 -> {
                tracker.session.thirdUntrackedEvent()
            }
            23 -> {
                tracker.session.thirdUntrackedEvent()
            }
            24 -> {
                // Types 24 to 26 return the same names as 17 to 19, and parameters gives them the
                // same keys, so each pair, such as 17 and 24, produces identical events.
                tracker.session.categoryLv1Click()
            }
            25 -> {
                tracker.session.categoryLv2Click()
            }
            26 -> {
                tracker.session.categoryLv3Click()
            }
            27 -> {
                if (tracker is FirebaseAnalyticsTracker) value else null
            }
            28 -> {
                // Type 28 and every unmatched type share the "item" key in parameters and differ
                // only in select versus unselect here.
                tracker.session.zaldeFenBumpItemSelect()
            }

            else -> tracker.session.zaldeFenBumpItemUnselect()
        }
    }

    /**
     * Each branch builds a new map on every call. In most branches value is stored as is, so a
     * null value gives an entry whose value is null rather than no entry.
     */
    override fun parameters(tracker: AnalyticsTracker): Map<String, Any?> {
        return when (type) {
            0 -> {
                // Types 0 and 12 build the same "channel" map and are told apart only by name.
                mutableMapOf("channel" to value)
            }
            1 -> {
                // Types 1, 13 and 27 send no parameters because the value already serves as the
                // event name.
                emptyMap()
            }
            2 -> {
                mapOf("city" to value)
            }
            3 -> {
                mapOf("attribute" to value)
            }
            4 -> {
                mutableMapOf("item" to value)
            }
            5 -> {
                mapOf("feature_name" to value)
            }
            6 -> {
                mapOf("errorMessage" to value)
            }
            7 -> {
                mutableMapOf("feature_name" to value)
            }
            8 -> {
                mapOf("feature_name" to value)
            }
            9 -> {
                mutableMapOf("item" to value)
            }
            10 -> {
                mutableMapOf("payment_type" to value)
            }
            11 -> {
                mutableMapOf("tab_name" to value)
            }
            12 -> {
                mutableMapOf("channel" to value)
            }
            13 -> {
                emptyMap()
            }
            14 -> {
                // The phone-number entry is added only for AnalyticsRequestBuilder trackers; any
                // other tracker receives an empty map for type 14.
                mutableMapOf<String, Any?>().apply {
                    if (tracker is AnalyticsRequestBuilder) {
                        put("userPhoneNumber", value)
                    }
                }
            }
            15 -> {
                mapOf("quick_chat_text" to value)
            }
            16 -> {
                mapOf("quick_chat_text" to value)
            }
            17 -> {
                mapOf("tierOneCategory" to value)
            }
            18 -> {
                mapOf("tierTwoCategory" to value)
            }
            19 -> {
                mapOf("tierThreeCategory" to value)
            }
            20 -> {
                mapOf("value" to value)
            }
            21 -> {
                // The key is read from tracker.keys, so the same value may be sent under a
                // different key for each tracker.
                mapOf(tracker.keys.price to value)
            }
            22 -> {
                mapOf("value" to value)
            }
            23 -> {
                // Here value goes through orDefault with "n/a" before it is stored, unlike every
                // other branch.
                mapOf("sellerType" to value.orDefault("n/a"))
            }
            24 -> {
                mapOf("tierOneCategory" to value)
            }
            25 -> {
                mapOf("tierTwoCategory" to value)
            }
            26 -> {
                mapOf("tierThreeCategory" to value)
            }
            27 -> {
                emptyMap()
            }
            28 -> {
                mutableMapOf("item" to value)
            }

            else -> {
                mutableMapOf("item" to value)
            }
        }
    }
}

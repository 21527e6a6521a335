/*
 * Maps a fixed integer index to an analytics event name and parameter map for an AnalyticsTracker.
 * The index is set at construction. name() and parameters() each switch on it separately, and
 * name() reads every event from provider.session. Most indices resolve to thirdUntrackedEvent with
 * no parameters.
 */
package analytics.events2

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

// Event descriptor whose name and parameters are chosen by index.
class AnalyticsPropertyResolver(
    private val index: Int
) : EventDescriptor {
    /**
     * Indices 0 to 28 each pick one session event; the named ones follow their callers (category
     * search focus, online-package use and its failed payment, a discounted bump). Indices no code
     * sends, and any other index, take the slot no table names.
     */
    override fun name(provider: AnalyticsTracker): String? = when (index) {
        0 -> provider.session.thirdUntrackedEvent()
        1 -> provider.session.thirdUntrackedEvent()
        2 -> provider.session.thirdUntrackedEvent()
        3 -> provider.session.thirdUntrackedEvent()
        4 -> provider.session.thirdUntrackedEvent()
        5 -> provider.session.thirdUntrackedEvent()
        6 -> provider.session.thirdUntrackedEvent()
        7 -> provider.session.thirdUntrackedEvent()
        8 -> provider.session.thirdUntrackedEvent()
        9 -> provider.session.thirdUntrackedEvent()
        10 -> provider.session.thirdUntrackedEvent()
        11 -> provider.session.thirdUntrackedEvent()
        12 -> provider.session.thirdUntrackedEvent()
        // Only indices 13, 14, 15, 17, 18 and 21 resolve to a distinct session event; for example,
        // index 17 yields packageUsage and index 21 yields autoDiscount.
        13 -> provider.session.categorySearchClick()
        14 -> provider.session.packageFeatureActive()
        15 -> provider.session.packageUsageSelectPost()
        16 -> provider.session.thirdUntrackedEvent()
        17 -> provider.session.packageUsage()
        18 -> provider.session.packageUsageFailedTryAgain()
        19 -> provider.session.thirdUntrackedEvent()
        20 -> provider.session.thirdUntrackedEvent()
        21 -> provider.session.autoDiscount()
        22 -> provider.session.thirdUntrackedEvent()
        23 -> provider.session.thirdUntrackedEvent()
        24 -> provider.session.thirdUntrackedEvent()
        25 -> provider.session.thirdUntrackedEvent()
        26 -> provider.session.thirdUntrackedEvent()
        27 -> provider.session.thirdUntrackedEvent()
        28 -> provider.session.thirdUntrackedEvent()
        else -> provider.session.thirdUntrackedEvent()
    }

    /**
     * Switches on the same index as name(), so a descriptor's name and parameters always come from
     * matching cases. Any index outside 0 to 28 falls to else and gets an empty map.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, String> = when (index) {
        0 -> emptyMap()
        1 -> emptyMap()
        2 -> emptyMap()
        3 -> emptyMap()
        4 -> emptyMap()
        5 -> emptyMap()
        6 -> emptyMap()
        7 -> emptyMap()
        8 -> emptyMap()
        // Index 9 is the only index whose parameter map is not empty; it holds the single key
        // paidTag. Its event name is still thirdUntrackedEvent.
        9 -> {
            provider.keys
            mapOf("paidTag" to "")
        }
        10 -> emptyMap()
        11 -> emptyMap()
        12 -> emptyMap()
        13 -> emptyMap()
        14 -> emptyMap()
        15 -> emptyMap()
        16 -> emptyMap()
        17 -> emptyMap()
        18 -> emptyMap()
        19 -> emptyMap()
        20 -> emptyMap()
        21 -> emptyMap()
        22 -> emptyMap()
        23 -> emptyMap()
        24 -> emptyMap()
        25 -> emptyMap()
        26 -> emptyMap()
        27 -> emptyMap()
        28 -> emptyMap()
        else -> emptyMap()
    }
}

package analytics.events2

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

// Event descriptor whose name and parameters are chosen by index.
class AnalyticsPropertyResolver(
    private val index: Int
) : EventDescriptor {
    /**
     * Indices 0 to 28 each pick one session event. Any other index, negative included, gets
     * rateAppEvent.
     */
    override fun name(provider: AnalyticsTracker): String = when (index) {
        0 -> provider.session.homeScreenEvent()
        1 -> provider.session.searchEvent()
        2 -> provider.session.filterEvent()
        3 -> provider.session.sortEvent()
        4 -> provider.session.categorySelectEvent()
        5 -> provider.session.locationSelectEvent()
        6 -> provider.session.adDetailsEvent()
        7 -> provider.session.contactEvent()
        8 -> provider.session.callEvent()
        // Index 9 is the only one with parameters, so renumbering here must be matched in
        // parameters.
        9 -> provider.session.paidTagEvent()
        10 -> provider.session.chatEvent()
        11 -> provider.session.shareEvent()
        12 -> provider.session.bookmarkEvent()
        13 -> provider.session.reportEvent()
        14 -> provider.session.loginEvent()
        15 -> provider.session.logoutEvent()
        16 -> provider.session.registerEvent()
        17 -> provider.session.postAdEvent()
        18 -> provider.session.editAdEvent()
        19 -> provider.session.deleteAdEvent()
        20 -> provider.session.paymentEvent()
        21 -> provider.session.notificationEvent()
        22 -> provider.session.profileEvent()
        23 -> provider.session.settingsEvent()
        24 -> provider.session.savedSearchEvent()
        25 -> provider.session.bannerEvent()
        26 -> provider.session.galleryEvent()
        27 -> provider.session.mapEvent()
        28 -> provider.session.helpEvent()
        else -> provider.session.rateAppEvent()
    }

    /**
     * Uses the same indices as name. Only 9 returns a non-empty map, and out-of-range indices get
     * an empty one.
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

package analytics.events3

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

class ScreenNameSource(val kind: Int) : EventDescriptor {
    /**
     * Kinds 0 and 1 give no event name. Named kinds follow their callers (favourites and saved
     * searches, the account menu, sign-in, the chat place picker, the home screen shown); kinds
     * no code sends and any kind outside 0..25 take the slot no table names.
     */
    override fun name(provider: AnalyticsTracker) = when (kind) {
        // kinds 0 and 1 have no event name
        0 -> null
        1 -> null
        2 -> provider.getSession().favAdsBackClick()
        3 -> provider.getSession().thirdUntrackedEvent()
        4 -> provider.getSession().thirdUntrackedEvent()
        5 -> provider.getSession().favSaveSearchBackClick()
        6 -> provider.getSession().thirdUntrackedEvent()
        7 -> provider.getSession().thirdUntrackedEvent()
        8 -> provider.getSession().favSaveSearchDeleteModalClick()
        9 -> provider.getSession().favSaveSearchDeleteModalView()
        10 -> provider.getSession().thirdUntrackedEvent()
        11 -> provider.getSession().thirdUntrackedEvent()
        12 -> provider.getSession().secondUntrackedEvent()
        13 -> provider.getSession().menuContactUs()
        14 -> provider.getSession().menuMyListings()
        15 -> provider.getSession().menuMyProfile()
        16 -> provider.getSession().menuMyShop()
        17 -> provider.getSession().lormeDorOpen()
        18 -> provider.getSession().menuSetting()
        19 -> provider.getSession().loginBack()
        20 -> provider.getSession().loginError()
        21 -> provider.getSession().loginOpen()
        22 -> provider.getSession().chatAttachLocationSend()
        23 -> provider.getSession().chatMapOpen()
        24 -> provider.getSession().dranoLinPriceOfferSubmit()
        25 -> provider.getSession().locationAllIran()
        else -> provider.getSession().thirdUntrackedEvent()
    }

    /**
     * Both branches are empty: kinds 0, 1, 19, 20 and 21 get a new mutable map, and all others get
     * the shared read-only empty map.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, String> = when (kind) {
        0,
        1,
        19,
        20,
        21 -> mutableMapOf()
        else -> emptyMap()
    }
}

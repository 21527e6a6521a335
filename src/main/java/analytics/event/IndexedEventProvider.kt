/*
 * Maps one integer index, fixed at construction, to an analytics event name and a parameter map.
 * The same index drives both methods, so the name and the parameters of one instance always come
 * from the same slot. name looks up each event through the tracker's getSession(). parameters
 * builds its map without using the tracker at all.
 */
package analytics.event

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * index selects one of 29 session event names (0 to 28); any other value, including a negative
 * one, falls back to the slot no table names (thirdUntrackedEvent). Named slots follow what each
 * index's callers do (my-listing actions, ad-details banners and seller row, serp vitrines and
 * filters); indexes no code sends take that unnamed slot too.
 */
class IndexedEventProvider(private val index: Int) : EventDescriptor {
    /**
     * getSession() is called on every invocation rather than cached. Indexes 9, 12, 13, 16, 18 and
     * 25 to 28 give the same result as the else branch, thirdUntrackedEvent, so index 25 and index
     * 99 produce the same name.
     */
    override fun name(provider: AnalyticsTracker): String? =
        when (index) {
            0 -> provider.getSession().myListingBump()
            1 -> provider.getSession().myListingDeleteCancelDeleting()
            2 -> provider.getSession().myListingEdit()
            3 -> provider.getSession().myListingOpen()
            4 -> provider.getSession().myListingDetailOpen()
            5 -> provider.getSession().statisticsOpen()
            6 -> provider.getSession().myListingVisibility()
            7 -> provider.getSession().secureDeliveryViewListing()
            8 -> provider.getSession().dranoLinBanner()
            9 -> provider.getSession().thirdUntrackedEvent()
            10 -> provider.getSession().serpTooltipShow()
            11 -> provider.getSession().serpSaveSearchBottomSheetToggle()
            12 -> provider.getSession().thirdUntrackedEvent()
            13 -> provider.getSession().thirdUntrackedEvent()
            14 -> provider.getSession().secureTab()
            15 -> provider.getSession().listingDetailsProfileClick()
            16 -> provider.getSession().thirdUntrackedEvent()
            17 -> provider.getSession().mapOpenListingDetail()
            18 -> provider.getSession().thirdUntrackedEvent()
            19 -> provider.getSession().serpVitrinProvince()
            20 -> provider.getSession().serpVitrinProvinceClick()
            21 -> provider.getSession().serpVitrinIran()
            22 -> provider.getSession().promotionBannerClick()
            23 -> provider.getSession().serpFilter()
            24 -> provider.getSession().searched()
            25 -> provider.getSession().thirdUntrackedEvent()
            26 -> provider.getSession().thirdUntrackedEvent()
            27 -> provider.getSession().thirdUntrackedEvent()
            28 -> provider.getSession().thirdUntrackedEvent()
            else -> provider.getSession().thirdUntrackedEvent()
        }

    /**
     * Index 1 is the only slot that returns null instead of a map. Indexes 9 to 13 and 26 to 28
     * return a new empty mutable map. Every other slot, out-of-range ones included, returns an
     * empty read-only map, and no slot ever adds an entry.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? =
        when (index) {
            0 -> emptyMap()
            // Callers of parameters must handle null here, because index 1 has a name
            // (myListingDeleteCancelDeleting) but sends no map.
            1 -> null
            2 -> emptyMap()
            3 -> emptyMap()
            4 -> emptyMap()
            5 -> emptyMap()
            6 -> emptyMap()
            7 -> emptyMap()
            8 -> emptyMap()
            9 -> mutableMapOf()
            10 -> mutableMapOf()
            11 -> mutableMapOf()
            12 -> mutableMapOf()
            13 -> mutableMapOf()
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
            26 -> mutableMapOf()
            27 -> mutableMapOf()
            28 -> mutableMapOf()
            else -> emptyMap()
        }
}

package app.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

// One descriptor per event kind; the kind selects which provider name is reported.
class ProviderAttribute(val kind: Int) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String? {
        // Named kinds follow their callers (ad page swipe, send resume, description phone number,
        // gallery open and swipe, delete; edit is any other value, negative or 29 and up); kinds
        // no code sends take the slot no table names. Names come from the provider passed in, so
        // one kind may report differently per tracker.
        return when (kind) {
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
            11 -> provider.session.listingSwipeAd()
            12 -> provider.session.thirdUntrackedEvent()
            13 -> provider.session.thirdUntrackedEvent()
            14 -> provider.session.thirdUntrackedEvent()
            15 -> provider.session.applyResume()
            16 -> provider.session.thirdUntrackedEvent()
            17 -> provider.session.descriptionContact()
            18 -> provider.session.thirdUntrackedEvent()
            19 -> provider.session.thirdUntrackedEvent()
            20 -> provider.session.thirdUntrackedEvent()
            21 -> provider.session.thirdUntrackedEvent()
            22 -> provider.session.thirdUntrackedEvent()
            23 -> provider.session.thirdUntrackedEvent()
            24 -> provider.session.thirdUntrackedEvent()
            25 -> provider.session.listingGalleryClick()
            26 -> provider.session.listingGallerySwipe()
            27 -> provider.session.thirdUntrackedEvent()
            28 -> provider.session.myListingDetailDelete()
            else -> provider.session.myListingDetailEdit()
        }
    }

    /**
     * These events never carry parameters; the map is always empty.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        return emptyMap()
    }
}

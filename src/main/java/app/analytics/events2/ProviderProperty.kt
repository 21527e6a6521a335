package app.analytics.events2

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import compose.ComposeHelper

// kind selects which of the parameterless events this descriptor stands for
class ProviderProperty(val kind: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? = with(provider.session) {
        // Named kinds follow their callers (new post opened, chat attachments and map, filter
        // and post-ad back); kinds no code sends, and any other kind, take the slot no table names.
        when (kind) {
            0 -> post()
            1 -> thirdUntrackedEvent()
            2 -> thirdUntrackedEvent()
            3 -> chatAttachGalleryClick()
            4 -> thirdUntrackedEvent()
            5 -> chatAttachCameraClick()
            6 -> thirdUntrackedEvent()
            7 -> thirdUntrackedEvent()
            8 -> thirdUntrackedEvent()
            9 -> thirdUntrackedEvent()
            10 -> thirdUntrackedEvent()
            11 -> thirdUntrackedEvent()
            12 -> thirdUntrackedEvent()
            13 -> thirdUntrackedEvent()
            14 -> thirdUntrackedEvent()
            15 -> postBackClick()
            16 -> thirdUntrackedEvent()
            17 -> filterBackClick()
            18 -> thirdUntrackedEvent()
            19 -> thirdUntrackedEvent()
            20 -> thirdUntrackedEvent()
            21 -> thirdUntrackedEvent()
            22 -> thirdUntrackedEvent()
            23 -> thirdUntrackedEvent()
            24 -> thirdUntrackedEvent()
            25 -> thirdUntrackedEvent()
            26 -> chatMapLoadSuccess()
            27 -> chatAttachLocationClick()
            28 -> editListingBack()
            else -> thirdUntrackedEvent()
        }
    }

    /**
     * Kinds 0–24, 26 and 27 send an empty map; 25, 28 and every other value send ComposeHelper's
     * event map.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any> = if (kind in 0..24 || kind == 26 || kind == 27) {
        mapOf()
    } else {
        ComposeHelper.newEventMap(provider, "provider")
    }
}

/*
 * Maps a fixed integer index to one of the session's event names and picks its parameters by the
 * same index. Both methods are final, so the index alone decides the event. Reordering or
 * renumbering branches changes which event existing callers fire.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import compose.ComposeHelper

open class ProviderFieldEvent(private val index: Int) : EventDescriptor {

    final override fun name(provider: AnalyticsTracker): String? {
        // Indexes 0 to 28 each select one name; any other value, including negatives, falls to
        // postBackClick, so index 29 or -1 both name postBackClick.
        return when (index) {
            0 -> provider.session.myListingDetailIncreaseVisibility()
            1 -> provider.session.myListingDetailOpen()
            2 -> provider.session.requestInspection()
            3 -> provider.session.requestLeasing()
            4 -> provider.session.listingDetailStActivationRequest()
            5 -> provider.session.chatStActivationRequestSent()
            6 -> provider.session.secureC2cViewListing()
            7 -> provider.session.secureDeliveryLandingPage()
            8 -> provider.session.listingDetailStIntroductionDialog()
            9 -> provider.session.dranoLinButtonSuccess()
            10 -> provider.session.dranoLinDescriptionCall()
            11 -> provider.session.shopOtherAdsShowAll()
            12 -> provider.session.showInspection()
            13 -> provider.session.resumeBankOpen()
            14 -> provider.session.mapCloseListingDetail()
            15 -> provider.session.accountMyAdsShareButtonClick()
            16 -> provider.session.accountMyAdsShareButtonView()
            17 -> provider.session.mapOpenListingDetail()
            18 -> provider.session.mapNavigationListingDetail()
            19 -> provider.session.chatToastOpen()
            20 -> provider.session.chatToastView()
            21 -> provider.session.location()
            22 -> provider.session.secureVitrin()
            23 -> provider.session.serpCategoryClick()
            24 -> provider.session.categorySearchClick()
            25 -> provider.session.editListingBack()
            26 -> provider.session.editListingOpen()
            27 -> provider.session.post()
            28 -> provider.session.postSuccess()
            else -> provider.session.postBackClick()
        }
    }

    final override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
        return when (index) {
            // Only these six indexes carry a map from newEventMap; for example, index 12 gives
            // showInspection with that map and index 0 gives an empty map.
            1, 2, 3, 12, 25, 26 -> ComposeHelper.newEventMap(provider, "provider")
            else -> emptyMap()
        }
    }
}

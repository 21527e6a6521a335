/*
 * Builds the contact-seller analytics event for an ad, naming it from the session and adding login
 * state, contact type and the ad's location and category. A general contact-seller name takes
 * priority; otherwise the contact type picks a type-specific name. Parameters are produced only
 * when CryptoUtils.isWrappedEvent(provider) holds, and are otherwise an empty map.
 */
package ads.analytics

import app.crypto.CryptoUtils
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import compose.ComposeHelper
import formatting.formatBoolean

class LastContactSellerEvent(
    private val detail: AdDetailsObject,
    private val loggedIn: Boolean,
    private val contactType: String?,
    attributes: List<AttributeItem>
) : AdDetailsEvent(detail, attributes) {

    /**
     * Returns six keys, three for the ad's location and three for category levels 1 to 3, each
     * given "n/a" as the orDefault fallback; checkKeys runs before the map is built.
     */
    override fun getExtraParameters(provider: AnalyticsTracker): Map<String, Any?> {
        ComposeHelper.checkKeys(provider, "provider")
        return mapOf(
            "lastContactSellerRegion" to orDefault(detail.location.region, "n/a"),
            "lastContactSellerCity" to orDefault(detail.location.city, "n/a"),
            "lastContactSellerNeighborhood" to orDefault(detail.location.neighbourhood, "n/a"),
            "lastContactSellerTierOne" to orDefault(detail.category.level1, "n/a"),
            "lastContactSellerTierTwo" to orDefault(detail.category.level2, "n/a"),
            "lastContactSellerTierThree" to orDefault(detail.category.level3, "n/a")
        )
    }

    override fun name(provider: AnalyticsTracker): String? {
        // The general name is only asked for when isWrappedEvent holds, so in other cases the
        // contact type always decides.
        val contactSellerName = if (CryptoUtils.isWrappedEvent(provider)) {
            provider.session.contactSellerEventName()
        } else {
            null
        }
        if (contactSellerName != null) return contactSellerName
        // Without a general name, the event is named after the contact type
        return when (contactType) {
            "ProfileContact" -> provider.session.profileContactEventName()
            "SMS" -> provider.session.smsContactEventName()
            "Chat" -> provider.session.chatContactEventName()
            "Email" -> provider.session.emailContactEventName()
            "DranoLin" -> provider.session.dranoLinContactEventName()
            "MiddlePhoneNumber", "ApprovedPhoneNumber" -> provider.session.phoneNumberContactEventName()
            else -> null
        }
    }

    /**
     * With isWrappedEvent false the result is empty, even though name may still return a
     * type-specific name.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        return if (CryptoUtils.isWrappedEvent(provider)) {
            mutableMapOf<String, String>().apply {
                val loggedIn = "loggedIn"
                put(loggedIn, formatBoolean(this@LastContactSellerEvent.loggedIn))
                val contactType = "contact type"
                // The key contains a space, unlike the other keys in this file.
                put(contactType, orDefault(this@LastContactSellerEvent.contactType, "n/a"))
                // Entries from super are added last and replace any local key with the same name.
                putAll(super.parameters(provider))
            }
        } else {
            mutableMapOf()
        }
    }
}

/*
 * Describes one of several analytics events, each with one string argument that fills a session
 * format, becomes a parameter, or serves as the name itself. The name and the parameters switch on
 * the same code, so any new case must be added to both when blocks to keep them paired. Any code
 * below 0 or above 13 falls through to the login-step branches.
 */
package analytics.bump

import tracking.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import compose.ComposeHelper.newEventMap

// eventType selects which event is described; value is its single argument.
class TypedEvent(private val value: String, private val eventType: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? {
        val value = value
        return when (eventType) {
            // A null format makes the name null. Code 0 puts the value only into the name and
            // sends no parameters.
            0 -> provider.session.zaldeFenFormat()?.format(value)
            1 -> provider.session.zaldeFenPackageItemActive()
            2 -> provider.session.zaldeFenPackageItemSelect()
            3 -> provider.session.zaldeFenCardSelect()
            4 -> provider.session.zaldeFenCardDeselect()
            // Codes 5 and 6 name chat failures. Their parameters carry the value as errorMessage,
            // with the state authenticate or connect.
            5 -> provider.session.chatNotAuthenticated()
            6 -> provider.session.chatNotConnected()
            7 -> provider.session.postTitleFill()
            8 -> provider.session.postPaidTagClick()
            9 -> provider.session.postPriceFill()
            10 -> provider.session.postDescriptionFill()
            11 -> provider.session.postTypeAccountClick()
            // Codes 12 and 13 use the value itself as the event name. Any code not listed fills
            // the login-step format with the value.
            12 -> value
            13 -> value
            else -> provider.session.loginStepFormat()?.format(value)
        }
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        val value = value
        return when (eventType) {
            0 -> emptyMap()
            1 -> mutableMapOf("item" to value)
            2 -> mutableMapOf("item" to value)
            3 -> mutableMapOf("item" to value)
            4 -> mutableMapOf("item" to value)
            // Only wrapped trackers receive the error details. For any other tracker the map is
            // empty.
            5 -> if (provider.isWrappedEvent) {
                with(provider) {
                    mutableMapOf<String, Any>().apply {
                        put("errorMessage", value)
                        put("state", "authenticate")
                    }
                }
            } else mutableMapOf()

            6 -> if (provider.isWrappedEvent) {
                with(provider) {
                    mutableMapOf<String, Any>().apply {
                        put("errorMessage", value)
                        put("state", "connect")
                    }
                }
            } else mutableMapOf()

            7 -> mapOf("value" to value)
            8 -> mapOf("paidTag" to value)
            9 -> mapOf(provider.keys.price to value)
            10 -> mapOf("value" to value)
            // The seller type goes through orDefault with n/a as its fallback.
            11 -> mapOf("sellerType" to value.orDefault("n/a"))
            12 -> emptyMap()
            13 -> emptyMap()
            else -> newEventMap(provider, "provider")
        }
    }
}

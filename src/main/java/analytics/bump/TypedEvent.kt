package analytics.bump

import analytics.isWrappedEvent
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import compose.newEventMap

// eventType selects which event is described; value is its single argument.
class TypedEvent(private val value: String, private val eventType: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? {
        val value = value
        // Any type outside 0–13 uses the verification-step template; the name is null if the
        // session lacks it.
        return when (eventType) {
            0 -> provider.session.itemEventTemplate()?.format(value)
            1 -> provider.session.itemEvent()
            2 -> provider.session.itemShownEvent()
            3 -> provider.session.itemClickedEvent()
            4 -> provider.session.itemSelectedEvent()
            5 -> provider.session.authenticateErrorEvent()
            6 -> provider.session.connectErrorEvent()
            7 -> provider.session.textValueEvent()
            8 -> provider.session.paidTagEvent()
            9 -> provider.session.priceEvent()
            10 -> provider.session.textInputEvent()
            11 -> provider.session.sellerTypeEvent()
            // Types 12 and 13 send value itself as the event name.
            12 -> value
            13 -> value
            else -> provider.session.verificationStepEventTemplate()?.format(value)
        }
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        val value = value
        // Types 0, 12 and 13 send no parameters; types outside 0–13 get the map from newEventMap.
        return when (eventType) {
            0 -> emptyMap()
            1 -> mutableMapOf(provider.keys.item to value)
            2 -> with(provider.keys) { mutableMapOf(item to value) }
            3 -> with(provider.keys) { mutableMapOf(item to value) }
            4 -> with(provider.keys) { mutableMapOf(item to value) }
            // Error events 5 and 6 differ only in the state string; unwrapped providers get an
            // empty map.
            5 -> if (isWrappedEvent(provider)) {
                with(provider) {
                    mutableMapOf<String, Any>().apply {
                        put(keys.errorMessage, value)
                        put(keys.state, "authenticate")
                    }
                }
            } else mutableMapOf()

            6 -> if (isWrappedEvent(provider)) {
                with(provider) {
                    mutableMapOf<String, Any>().apply {
                        put(keys.errorMessage, value)
                        put(keys.state, "connect")
                    }
                }
            } else mutableMapOf()

            // Types 7 and 10 both report value under the same key.
            7 -> mapOf(provider.keys.value to value)
            8 -> mapOf(provider.keys.paidTag to value)
            9 -> mapOf(provider.keys.price to value)
            10 -> mapOf(provider.keys.value to value)
            11 -> mapOf(provider.keys.sellerType to value.orDefault("n/a"))
            12 -> emptyMap()
            13 -> emptyMap()
            else -> newEventMap(provider, "provider")
        }
    }
}

/*
 * Maps the outcome of a chat button tap to an analytics event name and parameter map, both chosen
 * by kind and taken from the tracker's session and keys. name returns null when no branch matches,
 * and parameters fills data only for kind 0.
 */
package app.analytics.events2

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.presentation.ui.chat.fragment.events.DranoLinChatButtons
import app.crypto.CryptoUtils as ProviderChecks

class ChatButtonProperty(
    val success: Boolean,
    val buttonId: String,
    val kind: Int
) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String? =
        when (kind) {
            // Kind 0 ignores buttonId and success when naming, so every button shares the
            // session's action-result event.
            0 -> provider.session.actionResultEventName()
            1 -> {
                // Kind 1 names only three buttons, and any other buttonId gives null.
                when (buttonId) {
                    DranoLinChatButtons.SELLER_SHIP.id -> provider.session.sellerShipEventName()
                    DranoLinChatButtons.BBUYER_DELIVERED.id -> provider.session.buyerDeliveredEventName()
                    DranoLinChatButtons.SELLER_EDIT_PRICE.id -> if (success) {
                        provider.session.sellerEditPriceSuccessEventName()
                    } else provider.session.sellerEditPriceFailureEventName()
                    else -> null
                }
            }
            else -> {
                // Every kind other than 0 and 1, negatives included, lands here, and only the
                // edit-price button gets a name.
                when (buttonId) {
                    DranoLinChatButtons.SELLER_EDIT_PRICE.id -> if (success) {
                        provider.session.editPriceSuccessEventName()
                    } else provider.session.editPriceFailureEventName()
                    else -> null
                }
            }
        }

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> =
        when (kind) {
            // Only kind 0 with isWrappedEvent true carries data, and the button id goes under the
            // error-message key.
            0 -> if (ProviderChecks.isWrappedEvent(provider)) {
                mutableMapOf(
                    provider.keys.success to success,
                    provider.keys.errorMessage to buttonId
                )
            } else {
                mutableMapOf()
            }
            else -> mapOf()
        }
}

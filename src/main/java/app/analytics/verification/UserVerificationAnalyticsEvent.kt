/*
 * Describes one user verification analytics event whose name and parameters come from the tracker,
 * through its session and its wrapped-event check. Each method branches on type: 0 is the
 * known-user variant and any other value is the general one.
 */
package app.analytics.verification

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.ExtendedEventDescriptor
import tracking.isWrappedEvent

// type 0 and any other value select two event variants that share this class; a session without
// a name for the variant (null) skips the event
class UserVerificationAnalyticsEvent(
    private val type: Int,
    private val userId: String,
    private val userPhoneNumber: String,
    private val verificationStep: String,
    private val source: String
) : ExtendedEventDescriptor {

    override fun name(provider: AnalyticsTracker): String? {
        return when (type) {
            0 -> provider.session.knownUserVerification()
            else -> provider.session.userVerification()
        }
    }

    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        return when (type) {
            // Type 0 sends its four fields only when the tracker reports a wrapped event, and an
            // empty map otherwise; other types always send all four.
            0 -> if (provider.isWrappedEvent()) {
                mutableMapOf(
                    "userId" to userId,
                    "userPhoneNumber" to userPhoneNumber,
                    "verificationStep" to verificationStep,
                    "Source" to source
                )
            } else {
                mutableMapOf()
            }

            else -> mapOf(
                "userId" to userId,
                "userPhoneNumber" to userPhoneNumber,
                "verificationStep" to verificationStep,
                "Source" to source
            )
        }
    }


    /**
     * Both variants carry the phone number and user id, and type 0 also adds userType set to
     * Known.
     */
    override fun getExtraParameters(provider: AnalyticsTracker): Map<String, String> {
        return when (type) {
            0 -> mapOf(
                "userType" to "Known",
                "userPhoneNumber" to userPhoneNumber,
                "userId" to userId,
            )

            else -> mapOf(
                "userPhoneNumber" to userPhoneNumber,
                "userId" to userId
            )
        }
    }
}

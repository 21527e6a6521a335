package chatevents

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A chat screen action, told apart by its kind (0 screen open ... 16 unblock).
 */
open class ChatEvent(private val kind: Int) : EventDescriptor {

    override fun name(tracker: AnalyticsTracker): String = "chat"

    override fun parameters(analyticsTracker: AnalyticsTracker): Map<String, String> =
        mapOf("action" to kind.toString())
}

/** A predefined reply sent from the chat screen. */
class ChatPredefinedMessageSend(kind: Int) : ChatEvent(kind)

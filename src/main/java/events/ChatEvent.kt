package events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A parameterless chat event chosen by kind: 0 gallery tapped, 1 camera
 * tapped, 2 gallery image sent, 4 camera image sent, 6 location sent, 7 chat blocked, 8 call,
 * 11 first message of a chat, 12 listing opened from the header, 14 message sent, 15 chat
 * connected, 16 chat unblocked. Kinds 9 (report sent) and 13 (rate opened) take the slot no table
 * names.
 */
class ChatEvent(private val kind: Int) : EventDescriptor {
    override fun name(tracker: AnalyticsTracker): String? = with(tracker.session) {
        when (kind) {
            0 -> chatAttachGalleryClick()
            1 -> chatAttachCameraClick()
            2 -> chatAttachGallerySend()
            4 -> chatAttachCameraSend()
            6 -> chatAttachLocationSend()
            7 -> chatBlock()
            8 -> chatCall()
            11 -> chatInitiate()
            12 -> chatOpenListing()
            14 -> chatSendMessage()
            15 -> chatConnected()
            16 -> chatUnblock()
            else -> thirdUntrackedEvent()
        }
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any> = emptyMap()
}

package receiver

import android.content.Context
import android.content.Intent

/** The target of an EventReceiver of any kind other than its own (1-3): it handles the broadcast itself. */
interface BroadcastHandler {
    fun onReceive(context: Context?, intent: Intent?)
}

// The library receivers (Glide's connectivity monitor, osmdroid's media-mount watcher) the shrinker had merged into
// EventReceiver; nothing in the app registers them, kept out of the build.
package app.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import org.osmdroid.tileprovider.modules.m_2
import util.Lists

/** EventReceiver's library kinds: 0 (connectivity) and 4 (media mount). */
internal class EventReceiverLibInternals(
    private val target: Any,
    private val component: Int
) : BroadcastReceiver() {

    /**
     * Dispatches on the component fixed at construction; any value other than 0 or 4 ignores the
     * broadcast. Branch 4 asserts that intent is non-null.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (component) {
            0 -> {
                val monitor = target as ConnectivityMonitor
                // The previous state is kept so that work is done only when connectivity actually
                // flips; repeated broadcasts with no change do nothing.
                val wasConnected = monitor.isConnected
                monitor.isConnected = ConnectivityMonitor.isConnected(context)
                if (wasConnected != monitor.isConnected) {
                    // isLoggable guards the string building, so the message is built only when
                    // DEBUG logging for this tag is enabled.
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        val message = "connectivity changed, isConnected: " + monitor.isConnected
                        Log.d("ConnectivityMonitor", message)
                    }
                    val listener = monitor.listener
                    // Only a change to connected does further work; losing connectivity just
                    // updates the flag.
                    if (monitor.isConnected) {
                        synchronized(listener.secondary as com.bumptech.glide.f) {
                            val tracker = listener.primary as ClientTransport

                            // Loops over a snapshot, so changes to the tracked set during the loop
                            // do not disturb the iteration.
                            val copy = Lists.snapshot(tracker.value as Set<*>)
                            for (request in copy) {
                                val singleRequest = request as com.bumptech.glide.request.f
                                if (!singleRequest.f() &&
                                    !singleRequest.e()
                                ) {
                                    singleRequest.c()
                                    // When tracker.processed is true, the request is queued on
                                    // tracker.pending instead of having a called on it here.
                                    if (!tracker.processed) {
                                        singleRequest.a()
                                    } else {
                                        (tracker.pending as ArrayList<Any?>).add(singleRequest)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val provider = target as m_2
                // intent!! throws NullPointerException for a null intent; any other action falls
                // through the when with no effect.
                when (intent!!.action) {
                    Intent.ACTION_MEDIA_MOUNTED -> provider.k()
                    Intent.ACTION_MEDIA_UNMOUNTED -> provider.l()
                }
            }
        }
    }
}

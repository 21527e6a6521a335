package app.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.lorvotro.mobile.AppComponentBuilder
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.presentation.common.widget.PinEntryEditText
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment
import org.osmdroid.tileprovider.modules.m_2
import receiver.BroadcastHandler
import util.Lists

class EventReceiver(
    private val target: Any,
    private val component: Int
) : BroadcastReceiver() {

    /**
     * One receiver class serves several targets: component decides how target is cast and handled,
     * and any value above 4 forwards to a BroadcastHandler.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (component) {
            0 -> {
                val monitor = target as ConnectivityMonitor
                // The previous state is kept so the work below runs only when connectivity
                // actually flips, not on every broadcast.
                val wasConnected = monitor.isConnected
                monitor.isConnected = ConnectivityMonitor.isConnected(context)
                if (wasConnected != monitor.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        val message = "connectivity changed, isConnected: " + monitor.isConnected
                        Log.d("ConnectivityMonitor", message)
                    }
                    val listener = monitor.listener
                    // Only a reconnect touches requests; losing connectivity just updates the
                    // flag.
                    if (monitor.isConnected) {
                        synchronized(listener.secondary as com.bumptech.glide.f) {
                            val tracker = listener.primary as ClientTransport

                            // Iterates a snapshot so clearing or queuing requests cannot modify
                            // the set during iteration.
                            val copy = Lists.snapshot(tracker.value as Set<*>)
                            for (request in copy) {
                                val singleRequest = request as com.bumptech.glide.request.f
                                // Requests where f() or e() is true are skipped; the rest get c(),
                                // then a() at once, or are queued in pending while processed is
                                // set.
                                if (!singleRequest.f() &&
                                    !singleRequest.e()
                                ) {
                                    singleRequest.c()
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
            1 -> {
                if (intent?.action == "app-state-changed-event") {
                    val app = target as Lorvotro
                    Log.d("Lorvotro", "resetDagger()")
                    // Rebuilds the component and reinjects the application, only for this action.
                    AppComponentBuilder().create(app).inject(app)
                }
            }
            2 -> {
                if (intent != null) {
                    // A missing extra yields 0, which is still passed to onItemChanged.
                    val itemId = intent.getLongExtra("object", 0L)
                    (target as MyAdsChildFragment).getAdapter().onItemChanged(itemId)
                }
            }
            3 -> {
                if (intent != null) {
                    val code = intent.getStringExtra("object")
                    if (code != null) {
                        // Throws NullPointerException if binding2 is null when the code arrives.
                        val verifyBinding = (target as VerifyFragment).binding2!!
                        (verifyBinding.footerView as PinEntryEditText).setText(code)
                    }
                }
            }
            4 -> {
                val provider = target as m_2
                // A null intent throws here; actions other than mount and unmount are ignored.
                when (intent!!.action) {
                    Intent.ACTION_MEDIA_MOUNTED -> provider.k()
                    Intent.ACTION_MEDIA_UNMOUNTED -> provider.l()
                }
            }
            else -> {
                (target as BroadcastHandler).onReceive(context, intent)
            }
        }
    }
}

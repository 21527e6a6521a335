/*
 * Reacts to broadcasts in one of three ways chosen by component: rebuilding and injecting the
 * app's dependency component, telling a MyAdsChildFragment's adapter that an item changed, or
 * filling a VerifyFragment's PIN field.
 */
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
import receiver.BroadcastHandler

class EventReceiver(
    private val target: Any,
    private val component: Int
) : BroadcastReceiver() {

    /**
     * One receiver class serves several targets: component decides how target is cast and handled
     * (kinds 0 and 4, library receivers, are in EventReceiverLibInternals),
     * and any other value forwards to a BroadcastHandler.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (component) {
            1 -> {
                // Other actions are ignored; on a match a new component is created for the app and
                // injected into it.
                if (intent?.action == "app-state-changed-event") {
                    val app = target as Lorvotro
                    Log.d("Lorvotro", "resetDagger()")
                    AppComponentBuilder().create(app).inject(app)
                }
            }
            2 -> {
                if (intent != null) {
                    // A missing extra reaches onItemChanged as 0.
                    val itemId = intent.getLongExtra("object", 0L)
                    (target as MyAdsChildFragment).getAdapter().onItemChanged(itemId)
                }
            }
            3 -> {
                if (intent != null) {
                    val code = intent.getStringExtra("object")
                    // Broadcasts without a string extra are ignored.
                    if (code != null) {
                        // Throws if binding2 is null.
                        val verifyBinding = (target as VerifyFragment).binding2!!
                        (verifyBinding.footerView as PinEntryEditText).setText(code)
                    }
                }
            }
            else -> {
                (target as BroadcastHandler).onReceive(context, intent)
            }
        }
    }
}

/*
 * Opens the dialer prefilled with the received number, for example "0123" becomes "tel:0123".
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.content.Intent
import android.net.Uri

internal class PhoneCallObserver(private val receiver: ChatFragment) : (String) -> Unit {
    override fun invoke(phoneCall: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneCall"))
        // Without a context, a package manager or an activity that resolves the intent, nothing
        // starts and no exception is raised.
        receiver.context?.let { context ->
            context.packageManager?.let { packageManager ->
                callIntent.resolveActivity(packageManager)?.let {
                    context.startActivity(callIntent)
                }
            }
        }
    }
}

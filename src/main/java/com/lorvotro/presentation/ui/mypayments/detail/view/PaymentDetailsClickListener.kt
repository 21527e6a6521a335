/*
 * Handles clicks on the payment details button. It reads the fragment's loaded details and opens
 * their file URL with the ticket from preferences appended, using the fragment's view models and
 * context.
 */
package com.lorvotro.presentation.ui.mypayments.detail.view

import android.view.View
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.openWebView

class PaymentDetailsClickListener(private val fragment: MyPaymentDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            // Reads the loaded details once per click; before they load the click does nothing.
            viewModel.paymentDetails.value?.let {
                val url =
                    (it.file ?: "") + "?&xTicket=${(mainViewModel.getPreferencesHelper() as AppPreferences).getXTicket()}"
                openUrlOrFallback(url, requireContext()) { openWebView(2131363580, url) }
            }
        }
    }
}

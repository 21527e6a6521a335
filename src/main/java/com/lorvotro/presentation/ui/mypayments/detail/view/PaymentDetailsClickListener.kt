package com.lorvotro.presentation.ui.mypayments.detail.view

import android.view.View
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.extension.observeOnce
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.openWebView

class PaymentDetailsClickListener(private val fragment: MyPaymentDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            // Reads the details once per click instead of keeping an observer attached.
            observeOnce(viewModel.paymentDetails) {
                // A null file yields a URL that starts with the query string.
                val url =
                    (it.file ?: "") + "?&xTicket=${(mainViewModel.preferencesHelper as AppPreferences).xTicket}"
                // Uses the in-app web view with the same URL as the fallback.
                url.openUrlOrFallback(requireContext()) { openWebView(2131363580, this, url) }
            }
        }
    }
}

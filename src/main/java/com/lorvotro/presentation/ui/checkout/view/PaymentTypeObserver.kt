/*
 * Routes a payment order response by its type string, sending each non-null response to one of
 * three paths. A "direct" response opens the gateway url and then resets loading, or shows the
 * payment details when there is no url. An "in-app" response starts a store purchase through the
 * view model's purchase manager. Any other type only shows its message. A null response does
 * nothing at all, not even the analytics event.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.google.android.material.snackbar.Snackbar
import android.view.View
import app.analytics.properties.IndexedAnalyticsProperty
import app.binding.FormRowBinding
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.isNotNullOrEmpty

class PaymentTypeObserver(
    private val receiver: PaymentCheckoutFragment,
) : (PaymentOrderObject.Response?) -> Unit {
    override fun invoke(response: PaymentOrderObject.Response?) {
        response?.let {
            receiver.analytics.dispatch(IndexedAnalyticsProperty(19))
            when (it.type) {
                "direct" -> response.url.takeIf { url -> url.isNotNullOrEmpty() }?.let { url ->
                    receiver.apply {
                        // When the fragment is detached, so that context is null, nothing is
                        // opened and no loading reset is scheduled.
                        if (context != null) {
                            // The finally block schedules the reset even if openUrlOrFallback
                            // throws, though the exception still propagates.
                            try {
                                openUrlOrFallback(
                                    url,
                                    requireContext(),
                                    OpenBankGatewayCallback(
                                        this,
                                        it
                                    )
                                )
                            } finally {
                                // Waits a second before the loading state is reset
                                lifecycleScope.launch {
                                    resetLoadingAfterDelay()
                                }
                            }
                        }
                    }
                } ?: kotlin.run {
                    // No gateway url: show the payment details instead
                    ((receiver.binding!!.footerContainer as FormRowBinding).tertiaryView as View).isEnabled = false
                    // With no url, the footer button stays disabled and the fetched payment detail
                    // is shown in place of a gateway.
                    receiver.applyCouponState(applied = false, expanded = false)
                    receiver.viewModel.getPaymentModalDetail(response.orderId.toString())
                }
                "in-app" -> {
                    receiver.applyCouponState(applied = false, expanded = false)
                    receiver.viewModel.let { vm ->
                        if (response.packageId == 0L) {
                            ((receiver.binding!!.footerContainer as FormRowBinding).tertiaryView as View).isEnabled = false
                            receiver.applyCouponState(applied = false, expanded = false)
                            receiver.viewModel.getPaymentModalDetail(response.orderId.toString())
                            // Because let is inline, this return exits invoke itself, which skips
                            // the purchase.
                            return
                        }
                        // The purchase starts only with a non-empty token and an attached
                        // activity. Otherwise nothing happens: no message is shown and loading is
                        // not reset here.
                        vm.inAppPurchaseManager.takeIf {
                            response.token.isNotNullOrEmpty() && receiver.activity != null
                        }?.doPurchase(
                            payload = response.token!!,
                            productId = (response.packageId ?: vm.defaultPackageId).toString(),
                            activity = receiver.requireActivity(),
                            onSucceed = PurchaseResultHandler(vm),
                            onCancel = CancelInAppPurchaseHandler(vm),
                        )
                    }
                }
                else -> {
                    // Unknown types show the response message, or an empty snackbar when it has
                    // none.
                    receiver.showMessage(Snackbar.LENGTH_SHORT, it.message.orEmpty())
                }
            }
        }
    }
}

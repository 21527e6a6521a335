/*
 * Handles clicks on the payment checkout screen, with the action code fixed per listener instance.
 * Code 0 navigates up. Any other code works the coupon button. If a coupon is applied, the click
 * calls applyCouponState(false, false) and shows a snackbar. Otherwise it reads the coupon field
 * and either shows a toast for blank text or passes the text to the view model.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.widget.AppCompatEditText
import com.google.common.reflect.w_2
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.showCustomToast

class PaymentCheckoutClickListener constructor(
    private val fragment: PaymentCheckoutFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 navigates back, any other value handles the coupon button
        when (action) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                if (fragment.couponApplied) {
                    fragment.applyCouponState(false, false)
                    fragment.showMessage(Snackbar.LENGTH_SHORT, fragment.getString(R.string.payment_checkout_coupon_success_disabled))
                } else {
                    // The binding must be non-null, or the !! throws, and both casts must match
                    // the layout, or a ClassCastException follows.
                    if (((fragment.binding!!.helper as w_2).d_2 as AppCompatEditText).text.isNullOrBlank()) {
                        fragment.context?.showCustomToast(fragment.getString(R.string.payment_checkout_coupon_is_empty))
                    } else {
                        // The text goes to the view model exactly as typed, because the check
                        // above only tests for blank text and does not trim it.
                        fragment.viewModel
                            .applyCouponCode(((fragment.binding!!.helper as w_2).d_2 as AppCompatEditText).text.toString())
                    }
                }

            }
        }

    }

}

/*
 * Describes navigation to the payment detail bottom sheet and puts the optional payment details in
 * the argument bundle under "paymentModalDetail".
 */
package com.lorvotro.presentation.ui.checkout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.presentation.R
import java.io.Serializable

data class PaymentDetailBottomSheetAction(val paymentDetails: PaymentDetails?) : NavDirections {
    override val actionId: Int
        get() {
        // This id must exist in the navigation graph the NavController uses.
        return R.id.paymentDetailBottomSheet
    }

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Checks the class at runtime and prefers Parcelable over Serializable. A null
        // paymentDetails is stored as null under the key. If the class implements neither
        // interface, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
            result.putParcelable("paymentModalDetail", paymentDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
            result.putSerializable("paymentModalDetail", paymentDetails as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionPaymentCheckoutFragmentToLormeDorOrderDetailBottomSheetDialog(paymentModalDetail=$paymentDetails)"
    }
}

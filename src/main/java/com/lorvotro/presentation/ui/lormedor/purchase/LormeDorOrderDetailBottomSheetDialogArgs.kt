/*
 * Reads the sheet's single optional argument, a PaymentDetails object, from a navigation arguments
 * Bundle. fromBundle sets the bundle's class loader before reading so that the stored object can
 * be rebuilt. It returns args holding null when the key is absent, and it throws
 * UnsupportedOperationException if PaymentDetails is neither Parcelable nor Serializable.
 */
package com.lorvotro.presentation.ui.lormedor.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.core.common.domain.entity.PaymentDetails
import java.io.Serializable

data class LormeDorOrderDetailBottomSheetDialogArgs(
    val paymentModalDetail: PaymentDetails?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LormeDorOrderDetailBottomSheetDialogArgs {
            var paymentModalDetail: PaymentDetails? = null
            if (bundle.apply { classLoader = LormeDorOrderDetailBottomSheetDialogArgs::class.java.classLoader }.containsKey("paymentModalDetail")) {
                if (Parcelable::class.java
                        .isAssignableFrom(PaymentDetails::class.java) ||
                    Serializable::class.java
                        .isAssignableFrom(PaymentDetails::class.java)) {
                    // A non-null value of another type under this key fails the cast with
                    // ClassCastException.
                    paymentModalDetail =
                        bundle.get("paymentModalDetail") as PaymentDetails?
                } else {
                    throw UnsupportedOperationException(
                        (PaymentDetails::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                    )
                }
            }
            return LormeDorOrderDetailBottomSheetDialogArgs(paymentModalDetail)
        }
    }
}

/*
 * Navigation directions from the batch-apply screen to the order-detail sheet, with an optional
 * payment detail as the only argument; each read of arguments builds a new Bundle.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionBatchApplyFragmentToLormeDorOrderDetailBottomSheetDialog(
    val paymentModalDetail: PaymentDetails?
) : NavDirections {
    override val actionId = R.id.action_batch_apply_fragment_to_orderDetailBottomSheetDialog

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tested first and wins if both apply; if neither applies, the key is
            // left out. A null value is still stored.
            if (Parcelable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
                result.putParcelable("paymentModalDetail", this.paymentModalDetail as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
                result.putSerializable("paymentModalDetail", this.paymentModalDetail as Serializable?)
            }
            return result
        }
}

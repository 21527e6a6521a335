/*
 * Navigation action that opens the order detail bottom sheet with optional payment details. Each
 * read of arguments builds a new Bundle from the field.
 */
package com.lorvotro.presentation.ui.mypackages.main.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionMyPackagesFragmentToLormeDorOrderDetailBottomSheetDialog(
        val paymentModalDetail: PaymentDetails?,
) : NavDirections {
    override val actionId: Int = R.id.action_myPackagesFragment_to_lormeDorOrderDetailBottomSheetDialog

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Chooses Parcelable first, then Serializable, depending on what PaymentDetails
        // implements. If it implements neither, the bundle stays empty, and a null value is stored
        // under the key.
        if (Parcelable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
            result.putParcelable("paymentModalDetail", this.paymentModalDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
            result.putSerializable("paymentModalDetail", this.paymentModalDetail as Serializable?)
        }
        return result
    }
}

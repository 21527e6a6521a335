/*
 * Builds the navigation request that opens the order detail bottom sheet. It carries an optional
 * PaymentDetails under the "paymentModalDetail" key, and MyAdsFragment creates one from each
 * payment state it observes.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.core.common.domain.entity.PaymentDetails
import java.io.Serializable

data class ActionMyAdsFragmentToLormeDorOrderDetailBottomSheetDialog(
    val paymentModalDetail: PaymentDetails?
) : NavDirections {

    override val actionId: Int = 2131361936

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The class check chooses putParcelable when PaymentDetails implements Parcelable and
            // falls back to putSerializable otherwise. If it is neither, the bundle comes back
            // without the key. A null detail is stored as a null entry under the key.
            if (Parcelable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
                result.putParcelable("paymentModalDetail", this.paymentModalDetail as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
                result.putSerializable("paymentModalDetail", this.paymentModalDetail as Serializable?)
            }
            return result
        }
}

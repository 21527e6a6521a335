/*
 * Describes the navigation action from the growth screen to the order detail dialog. It carries
 * optional PaymentDetails, stored in a fresh Bundle under the key "paymentModalDetail".
 */
package com.lorvotro.presentation.ui.growth.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.presentation.R
import java.io.Serializable

data class ViewsGrowthToLormeDorOrderDetailDirections(val paymentModalDetail: PaymentDetails?) : NavDirections {
    override val actionId: Int = R.id.viewsGrowthToLormeDorOrderDetail
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // If PaymentDetails is Parcelable, that branch wins over Serializable. If it is
            // neither, the returned Bundle has no entry and the value is dropped.
            if (Parcelable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
                result.putParcelable("paymentModalDetail", this.paymentModalDetail as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentDetails::class.java)) {
                result.putSerializable("paymentModalDetail", this.paymentModalDetail as
                        Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionViewsGrowthFragmentToLormeDorOrderDetailBottomSheetDialog(paymentModalDetail=$paymentModalDetail)"
}

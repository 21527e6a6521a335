/*
 * Describes the navigation action from the growth screen to the package info dialog, carrying an
 * optional DialogInfoObject. The secondary constructor builds that object from a payment response:
 * a null message gives an empty title but a null dialog text, with an empty list and no final
 * value.
 */
package com.lorvotro.presentation.ui.growth.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.zaldefen.DialogInfoObject
import com.lorvotro.domain.entity.zaldefen.DialogObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ViewsGrowthToPackageInfoDirections(val dialogInfoObject: DialogInfoObject?) : NavDirections {
    /** A paid-feature purchase's answer: its message is the dialog's title and text. */
    constructor(response: ZaldeFenPaymentObject.Response) :
        this(DialogInfoObject(response.message.orEmpty(), DialogObject(null, response.message, emptyList(), null)))

    override val actionId: Int = R.id.viewsGrowthToPackageInfo
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // Each read of arguments builds a new Bundle with at most one entry, keyed
            // "dialogInfoObject".
            val result = Bundle()
            // Parcelable takes precedence over Serializable. A DialogInfoObject type that is
            // neither leaves the Bundle empty, so the dialog would receive no info.
            if (Parcelable::class.java.isAssignableFrom(DialogInfoObject::class.java)) {
                result.putParcelable("dialogInfoObject", this.dialogInfoObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DialogInfoObject::class.java)) {
                result.putSerializable("dialogInfoObject", this.dialogInfoObject as
                        Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionViewsGrowthFragmentToPackageInfoBottomSheetDialog(dialogInfoObject=$dialogInfoObject)"
}

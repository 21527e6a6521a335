/*
 * Closes the given bottom sheet on click, choosing by mode i. Modes 0 and 1 cancel a
 * PackageInfoBottomSheetDialog, and any other value dismisses a BottomSheetListDialog. The
 * fragment passed in must match the cast for its mode, or onClick throws ClassCastException.
 */
package com.lorvotro.presentation.common.dialog.zaldefen

import android.view.View
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

class DialogButtonClickListener(
    private val dialog: BaseBottomSheetDialogFragment,
    private val i: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (i) {
            0 -> {
                (dialog as PackageInfoBottomSheetDialog).dialog?.cancel()
            }
            1 -> {
                (dialog as PackageInfoBottomSheetDialog).dialog?.cancel()
            }
            else -> {
                (dialog as BottomSheetListDialog).dialog?.dismiss()
            }
        }
    }
}

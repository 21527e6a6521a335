package com.lorvotro.mobile.utils

import android.app.ProgressDialog
import android.content.Context

/** Shared UI helpers of the older screens. */
object UiHelper {
    @JvmField
    val dialogHelper = DialogHelper()

    /** Dialogs the older screens show while they work. */
    class DialogHelper {
        /** Shows an indeterminate, not cancelable progress dialog and returns it for hiding. */
        fun showLoadingDialog(context: Context): ProgressDialog =
            ProgressDialog.show(context, null, null, true, false)
    }
}

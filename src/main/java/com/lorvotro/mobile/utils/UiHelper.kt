package com.lorvotro.mobile.utils

import android.app.ProgressDialog
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shared UI helpers of the older screens. */
object UiHelper {
    @JvmField
    val dialogHelper = DialogHelper()

    /** Loads the image at [url] into [view]; a missing view loads nothing. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) {
        if (view != null) Glide.with(view).load(url).into(view)
    }

    /** Dialogs the older screens show while they work. */
    class DialogHelper {
        /** Shows an indeterminate, not cancelable progress dialog and returns it for hiding. */
        fun showLoadingDialog(context: Context): ProgressDialog =
            ProgressDialog.show(context, null, null, true, false)
    }
}

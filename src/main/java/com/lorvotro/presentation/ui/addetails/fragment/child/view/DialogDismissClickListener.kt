package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.app.Dialog
import android.view.View

// mode selects which click action this listener performs; every mode dismisses the dialog
class DialogDismissClickListener(
    val dialog: Dialog,
    val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view is never read, so a null view is accepted.
     */
    override fun onClick(view: View?) {
        if (mode == 0) {
            dialog.dismiss()
        } else
            dialog.dismiss()
    }

}

/** The name the secure-trade banner dialog's buttons call this listener by. */
typealias DialogButtonClickListener = DialogDismissClickListener

/*
 * Cancels the sheet's dialog on tap; does nothing when the dialog is null.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view

import android.view.View

class CancelClickListener(val fragment: BatchItemViewDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dialog?.cancel()
    }
}

/*
 * Runs the given action on a dialog button click, then dismisses the dialog, whichever button was
 * pressed.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.content.DialogInterface

class DialogPositiveButtonListener(
    val positiveButtonCode: (() -> Unit)
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        positiveButtonCode.invoke()
        dialog.dismiss()
    }
}

/*
 * Dialog button listener that runs the supplied callback and then dismisses the dialog, whatever
 * button index it receives.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import android.content.DialogInterface

class PositiveButtonClickListener(
    private val positiveButtonCode: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        positiveButtonCode()
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        dialog.dismiss()
    }
}

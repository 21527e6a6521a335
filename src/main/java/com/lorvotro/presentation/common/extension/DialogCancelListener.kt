/*
 * Adapts a Kotlin lambda to a dialog cancel listener and passes it the cancelled dialog.
 */
package com.lorvotro.presentation.common.extension

import android.content.DialogInterface

class DialogCancelListener(private val callback: (dialog: DialogInterface) -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        callback(dialogInterface!!)
    }
}

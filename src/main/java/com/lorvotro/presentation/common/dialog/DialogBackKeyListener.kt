/*
 * Cancels the given fragment's dialog when Back is released, unless the key event was cancelled;
 * that event is consumed and every other key event passes on.
 */
package com.lorvotro.presentation.common.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class DialogBackKeyListener(private val dialog: BaseDialogFragment) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            && !event.isCanceled
        ) {
            this.dialog.dialog?.cancel()
            true
        } else false
    }
}

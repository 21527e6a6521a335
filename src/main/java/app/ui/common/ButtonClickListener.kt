package app.ui.common

import android.content.DialogInterface

/**
 * A dialog's cancel button: every kind (0 for the permission dialog, 5 for the account screen's
 * dialogs) just closes the dialog.
 */
class ButtonClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

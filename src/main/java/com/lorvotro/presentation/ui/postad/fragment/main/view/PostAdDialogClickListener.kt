/*
 * Button listener for PostAdFragment dialogs. Action 0 confirms the exit and any other value
 * discards the ad; the which argument is ignored, and the dialog is dismissed afterwards.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.content.DialogInterface

class PostAdDialogClickListener(
    val fragment: PostAdFragment,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                fragment.confirmExit()
                dialog.dismiss()
            }
            else -> {
                fragment.discardAd()
                dialog.dismiss()
            }
        }
    }
}

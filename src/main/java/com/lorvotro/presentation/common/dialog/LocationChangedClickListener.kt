/*
 * Handles clicks in LocationChangedDialog by a fixed type code. Codes 0 and 1 each build a
 * ChangedLocationDialogAction from the secondary checkbox state and false or true respectively,
 * store it under changedLocationDialogAction on the back-stack entry for R.id.search, then
 * dismiss. Any other code toggles the checkbox.
 */
package com.lorvotro.presentation.common.dialog

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setBackStackValueAt

class LocationChangedClickListener(
    private val dialog: LocationChangedDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val action = ChangedLocationDialogAction(
                    dialog.binding.secondary.isChecked,
                    false
                )
                dialog.setBackStackValueAt(R.id.search, "changedLocationDialogAction", action)
                dialog.dismiss()
            }
            1 -> {
                val action = ChangedLocationDialogAction(
                    dialog.binding.secondary.isChecked,
                    true
                )
                dialog.setBackStackValueAt(R.id.search, "changedLocationDialogAction", action)
                dialog.dismiss()
            }
            else -> {
                dialog.binding.secondary.toggle()
            }
        }
    }
}

/*
 * Sets the layout choice for the dialog's buttons, carried in InfoDialogParams.
 */
package com.lorvotro.presentation.common.dialog.infodialog

enum class ButtonPositioning {
    Sticky,

    Dynamic
}

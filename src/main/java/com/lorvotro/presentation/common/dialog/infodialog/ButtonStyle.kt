/*
 * Selects the filled or plain variant for the dialog's buttons.
 */
package com.lorvotro.presentation.common.dialog.infodialog

enum class ButtonStyle {
    Filled,
    Plain
}

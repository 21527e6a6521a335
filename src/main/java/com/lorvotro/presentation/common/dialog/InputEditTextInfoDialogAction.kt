/*
 * List item carrying an input field's description for an info dialog, and it reports the
 * INFO_DIALOG_INPUT type to the adapter.
 */
package com.lorvotro.presentation.common.dialog

import com.lorvotro.domain.entity.infoDialog.InfoDialogInputEditTextObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class InputEditTextInfoDialogAction(val editTextObject: InfoDialogInputEditTextObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.INFO_DIALOG_INPUT
}

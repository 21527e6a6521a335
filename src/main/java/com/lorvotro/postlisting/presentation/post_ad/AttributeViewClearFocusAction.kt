/*
 * When invoked, forces focus off the focused element and then submits
 * ImageDialogEvent.ThirdDialogEvent; invoke only delegates to the private onImageDeleted.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.focus.FocusManager

class AttributeViewClearFocusAction(
    private val focusManager: FocusManager,
    private val submitAction: (PostAdAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onImageDeleted()
    }

    private fun onImageDeleted() {
        focusManager.clearFocus(true)
        submitAction(ImageDialogEvent.ThirdDialogEvent)
    }
}

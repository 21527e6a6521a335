/*
 * Receives a FileName2 for an image, forces focus off, and submits an OpenImageOptions action
 * built from its wrapped value; invoke only delegates to the private onValueChanged.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.focus.FocusManager
import app.location.model.FileName2

class AttributeViewValueAction(
    private val focusManager: FocusManager,
    private val submitAction: (PostAdAction) -> Unit,
) : (FileName2) -> Unit {

    override fun invoke(imagePosition: FileName2) {
        onValueChanged(imagePosition)
    }

    private fun onValueChanged(itemPosition: FileName2) {
        focusManager.clearFocus(true)
        submitAction(OpenImageOptions(itemPosition.value))
    }
}

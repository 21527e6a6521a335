/*
 * Handles a change to one attribute's value by wrapping it in an UpdateAttribute action keyed by
 * the attribute's id and submitting it.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.postlisting.attribute.AttributeUpdate
import attributes.AttributeViewItem
import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType

class AttributeUpdateListener(
    private val attribute: AttributeViewItem,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val submitAction: (PostAdAction) -> Unit,
) : (AttributeUpdate) -> Unit {

    override fun invoke(update: AttributeUpdate) {
        // EditText components keep the keyboard and focus; every other component type hides the
        // keyboard (when a controller exists) and forces focus off before the update is submitted.
        if (attribute.componentType != ComponentType.EditText) {
            keyboardController?.hide()
            focusManager.clearFocus(true)
        }
        submitAction(UpdateAttribute(attribute.id, update))
    }
}

/*
 * When invoked, forces focus off and then submits a GoToOptionSelection action carrying the bound
 * attribute, so no field stays focused when option selection starts.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.focus.FocusManager
import attributes.AttributeViewItem

class AttributeViewSelectAction(
    private val focusManager: FocusManager,
    private val submitAction: (PostAdAction) -> Unit,
    private val attribute: AttributeViewItem,
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus(true)
        submitAction(GoToOptionSelection(attribute))
    }
}

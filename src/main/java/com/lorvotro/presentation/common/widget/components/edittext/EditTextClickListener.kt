/*
 * Click handler for an EditTextComponent's views: action 0 empties the input, and any other action
 * makes it touch-focusable and posts a focus-and-keyboard request.
 */
package com.lorvotro.presentation.common.widget.components.edittext

import android.view.View

class EditTextClickListener(
        private val target: EditTextComponent,
        private val clickAction: Int
) : View.OnClickListener {

    // Action 0 clears the input; any other action focuses it.
    override fun onClick(view: View) {
        if (clickAction != 0) {
            target.inputView.isFocusableInTouchMode = true
            target.inputView.post { EditTextComponent.requestInputFocus(target) }
        } else {
            target.clear()
        }
    }
}

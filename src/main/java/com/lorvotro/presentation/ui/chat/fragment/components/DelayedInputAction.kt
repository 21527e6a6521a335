/*
 * Runnable whose action code chooses one input step. Code 0 hides the panel of an InputAwareLayout
 * target, and any other value focuses an EditText target and asks the input method to show the
 * soft keyboard. A target of the wrong type fails the cast.
 */
package com.lorvotro.presentation.ui.chat.fragment.components

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class DelayedInputAction(val target: View, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                target as InputAwareLayout
                target.hideAttachmentKeyboard(true)
            }
            else -> {
                target as EditText
                target.requestFocus()
                (target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(target, 0)
            }
        }
    }
}

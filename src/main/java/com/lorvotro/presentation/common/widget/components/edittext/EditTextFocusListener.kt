/*
 * Gaining focus registers the given TextWatcher on the input. Losing focus removes the watcher,
 * hides the keyboard and turns touch focusability off, so the next tap goes through the click
 * handler again.
 */
package com.lorvotro.presentation.common.widget.components.edittext

import android.text.TextWatcher
import android.view.View
import com.lorvotro.presentation.common.extension.hideKeyboard

class EditTextFocusListener(
        private val target: EditTextComponent,
        private val watcher: TextWatcher
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            target.inputView.addTextChangedListener(watcher)
        } else {
            target.inputView.isFocusableInTouchMode = false
            target.inputView.hideKeyboard()
            target.inputView.removeTextChangedListener(watcher)
        }
    }
}

/*
 * Runs the block with the new text after each edit, through an EditTextWatcher.
 */
package com.lorvotro.presentation.common.extension

import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

fun EditTextComponent.setTextChangeListener(block: (String) -> Unit) {
    addTextWatcher(EditTextWatcher(block))
}

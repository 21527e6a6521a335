/*
 * Reacts to each text change in the chat input by clearing any attachment selection and refreshing
 * the input state.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard

internal class WatchTextHandler(private val fragment: ChatFragment) : Function1<String, Unit> {

    override fun invoke(it: String) {
        // Only text with a non-whitespace character clears the selection, while updateInputState
        // runs on every change, blank text included.
        if (it.trim().isNotEmpty())
            (fragment.attachmentStub.view() as AttachmentKeyboard).clearSelection()
        fragment.updateInputState()
    }
}

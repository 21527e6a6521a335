package com.lorvotro.presentation.ui.chat.fragment.components

import app.runnable.dispatch.DispatchRunnable

/**
 * An action InputAwareLayout queued while the soft keyboard was open; it runs once the keyboard
 * has closed.
 */
class KeyboardHideAction(val layout: InputAwareLayout, val action: DispatchRunnable) : Runnable {
    override fun run() {
        action.run()
    }
}

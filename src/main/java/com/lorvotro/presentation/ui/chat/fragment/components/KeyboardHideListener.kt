package com.lorvotro.presentation.ui.chat.fragment.components

/**
 * Told by BaseInputAwareLayout when the soft keyboard closes.
 */
interface KeyboardHideListener {
    fun onKeyboardHidden()
}

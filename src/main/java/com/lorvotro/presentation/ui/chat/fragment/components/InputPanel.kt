package com.lorvotro.presentation.ui.chat.fragment.components

/**
 * A panel shown in place of the soft keyboard (the attachment keyboard is one); InputAwareLayout
 * shows and hides it as a view.
 */
interface InputPanel

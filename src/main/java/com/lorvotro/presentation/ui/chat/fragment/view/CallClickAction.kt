/*
 * Zero-argument callback that requests a call with both arguments null.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

class CallClickAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.requestCall(null, null)
}

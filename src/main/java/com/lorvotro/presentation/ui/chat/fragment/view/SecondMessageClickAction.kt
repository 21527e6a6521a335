/*
 * Click callback identical to MessageClickAction: it passes the view holder's observeClicks()
 * result to observeMessageClicks.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.adapter.ViewHolderBase

class SecondMessageClickAction(
    private val fragment: ChatFragment
) : (ViewHolderBase) -> Unit {
    override fun invoke(it: ViewHolderBase) = fragment.viewModel.observeMessageClicks(it.observeClicks())
}

/*
 * Forwards each view holder's click stream to the fragment's view model, so that holder's clicks
 * reach observeClicks.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.adapter.ViewHolderBase

internal class PostAdFragmentOnViewStateRestored1(private val receiver: PostAdFragment) :
        Function1<ViewHolderBase, Unit> {
    override fun invoke(p1: ViewHolderBase) {
        receiver.viewModel.observeClicks(p1.observeClicks())
    }
}

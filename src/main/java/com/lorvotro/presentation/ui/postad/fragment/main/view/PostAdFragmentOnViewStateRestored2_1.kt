/*
 * Does the same click forwarding as the fragment-based variant, but it holds the view model
 * directly and keeps no reference to the fragment.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdViewModel

internal class PostAdFragmentOnViewStateRestored2_1(private val viewModel: PostAdViewModel) :
        Function1<ViewHolderBase, Unit> {
    override fun invoke(p1: ViewHolderBase) {
        viewModel.observeClicks(p1.observeClicks())
    }
}

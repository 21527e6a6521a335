/*
 * Adapts a nullable Int callback into the view model's authorization check, passing the value
 * through unchanged.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

internal class AdDetailsChildFragmentOnViewStateRestored1(
    private val fragment: AdDetailsChildFragment,
) : Function1<Int?, Unit> {

    override fun invoke(p1: Int?) {
        fragment.viewModel.checkUserIsAuthorized(p1)
    }
}

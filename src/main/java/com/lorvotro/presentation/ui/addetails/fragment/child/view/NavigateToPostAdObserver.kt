/*
 * Opens the post-ad screen on each emission; the Unit payload carries nothing and is ignored.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

/**
 * Opens the post-ad screen from [fragment].
 */
internal class NavigateToPostAdObserver(
    private val fragment: AdDetailsChildFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment) {
            navigateToPostAd()
        }
    }
}

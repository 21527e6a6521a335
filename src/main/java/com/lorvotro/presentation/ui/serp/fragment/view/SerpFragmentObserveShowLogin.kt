/*
 * Stores in the view model whether login is needed, then passes that flag to navigateToLogin with
 * source "SERP" and request code 1007.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.extension.navigateToLogin

class SerpFragmentObserveShowLogin(private val fragment: SerpFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit {
      fragment.viewModel.showLogin = p1
      fragment.navigateToLogin(p1, "SERP", 1007, fragment.requestCode)
    }
}

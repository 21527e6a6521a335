/*
 * Reacts to a login result code; only 1007, the code SerpFragmentObserveShowLogin opens login
 * with, passes the stored showLogin flag to setLoginRequired.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.removePreviousBackStackValue

class SerpFragmentOnLoginResult(private val fragment: SerpFragment) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?): Unit {
      // 1007 is the request code the login screen is opened with from the SERP
      if (p1 == 1007) {
        val isLoginRequired = fragment.viewModel.showLogin
        fragment.viewModel.setLoginRequired(isLoginRequired)
        // The key is removed from both the previous and the current back-stack entries; any other
        // code leaves them in place.
        fragment.removePreviousBackStackValue("KEY_REQUEST_CODE_LOGIN")
        fragment.removeCurrentBackStackValue("KEY_REQUEST_CODE_LOGIN")
      }
    }
}

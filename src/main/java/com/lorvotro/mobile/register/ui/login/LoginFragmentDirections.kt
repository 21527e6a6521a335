package com.lorvotro.mobile.register.ui.login

import androidx.navigation.NavDirections
import com.lorvotro.presentation.ui.register.fragment.login.view.ActionLoginFragmentToVerifyFragment

/**
 * The login screen's way on to the code screen, with the token the code is verified against
 * (the action is the app's own login-to-verify action, whose bundle
 * carries the token under "token").
 */
object LoginFragmentDirections {

    fun toVerifyFragment(token: String): NavDirections = ActionLoginFragmentToVerifyFragment(token = token)
}

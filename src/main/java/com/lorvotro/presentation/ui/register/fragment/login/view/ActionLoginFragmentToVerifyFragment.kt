/*
 * Describes the navigation from the login screen to the verify screen, carrying the entered mobile
 * number, token, new-user flag, source and request code as arguments.
 */
package com.lorvotro.presentation.ui.register.fragment.login.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

data class ActionLoginFragmentToVerifyFragment(
    val mobile: String? = null,
    val token: String? = null,
    val isNewUser: Boolean = false,
    val source: String? = null,
    val requestCode: Int = 0
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionLoginFragmentToVerifyFragment

    /**
     * Builds a new Bundle on each read, and a null mobile, token or source is stored as null under
     * its key rather than left out.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mobile", this.mobile)
            result.putString("token", this.token)
            result.putBoolean("isNewUser", this.isNewUser)
            result.putString("source", this.source)
            result.putInt("requestCode", this.requestCode)
            return result
        }
}

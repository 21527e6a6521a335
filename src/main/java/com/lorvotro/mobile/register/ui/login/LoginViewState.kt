package com.lorvotro.mobile.register.ui.login

/**
 * What the login screen shows besides its fields: whether the login button can be pressed
 * (enabled at first, off while a request runs).
 */
data class LoginViewState(val enabled: Boolean = true) {

    companion object {
        fun of(enabled: Boolean) = LoginViewState(enabled)
    }
}

/*
 * A singleton function value that ignores every call and does nothing.
 */
package com.lorvotro.presentation.ui.updateDialog

internal object OnInstallFail : () -> Unit {
    override fun invoke() {}
}

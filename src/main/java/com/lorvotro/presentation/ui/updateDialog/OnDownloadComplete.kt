/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package com.lorvotro.presentation.ui.updateDialog

internal object OnDownloadComplete : () -> Unit {
    override fun invoke() {}
}

/*
 * A stateless singleton usable as a () -> Unit callback with an empty body.
 */
package com.lorvotro.presentation.ui.updateDialog

internal object OnDownloadProgress : () -> Unit {
    override fun invoke() {}

}

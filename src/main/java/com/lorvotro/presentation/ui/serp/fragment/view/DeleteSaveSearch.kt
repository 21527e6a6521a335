/*
 * Snackbar event holding one message; equality comes from the data class and depends on message
 * alone.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import snackbar.SnackbarEvent

data class DeleteSaveSearch(val message: String) : SnackbarEvent() {

    // The snackbar length is always -1
    override fun toString(): String = "DeleteSaveSearch(length=-1, message=$message)"

    override fun hashCode(): Int = -1 * 31 + message.hashCode()
}

/*
 * Handles a failed JID request for GetJIDDialog by logging it and passing the dialog a message,
 * which stays empty unless the failure was an HTTP error.
 */
package com.lorvotro.mobile.dialogs

import com.lorvotro.mobile.network.RetrofitException
import io.reactivex.functions.Consumer

internal class ErrorResponseConsumer(private val dialog: GetJIDDialog) : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        GetJIDDialog.logger.error("Error getting jid response: ${err.message}")
        // An empty message makes showError fall back to the generic connection_error text.
        var errorMessage = ""
        if (err is RetrofitException) {
            if (err.kind == RetrofitException.Kind.HTTP) errorMessage = err.getErrorBody("").message

        }

        GetJIDDialog.showError(dialog, errorMessage)
    }
}

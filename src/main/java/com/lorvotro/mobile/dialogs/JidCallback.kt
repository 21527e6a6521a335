package com.lorvotro.mobile.dialogs

/** Hears from GetJIDDialog: the user's chat id once it arrives, or a dismissal without one. */
interface JidCallback {
    fun onJidSaved(jid: String)

    fun onDialogCancelled()
}

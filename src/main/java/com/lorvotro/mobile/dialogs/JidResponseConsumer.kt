/*
 * Handles a JID that arrived. The dialog is marked responded first, so its later dismissal is not
 * reported as a cancellation, and then the JID goes to the callback.
 */
package com.lorvotro.mobile.dialogs

import com.lorvotro.mobile.items.GetJidResponse
import io.reactivex.functions.Consumer

internal class JidResponseConsumer(private val dialog: GetJIDDialog) : Consumer<GetJidResponse> {

    override fun accept(resp: GetJidResponse) {
        GetJIDDialog.markResponded(dialog, true)
        GetJIDDialog.logger.debug("Got jid response: $resp")
        GetJIDDialog.listenerRef?.get()?.onJidSaved(resp.userChatId)

        // isAdded skips dismissing a fragment that is no longer attached.
        if (dialog.isAdded) dialog.dismiss()
    }
}

/*
 * Routes clicks from a secure activation dialog by a kind code fixed at construction. Kind 1 posts
 * the view model's second action event, and kind 2 posts its first action event and may then close
 * the dialog. Both events carry the view model's actionData. Kind 0 and any other value call
 * dismissOnFirstAction.
 */
package com.lorvotro.presentation.common.dialog.secure

import android.view.View
import app.viewmodel.AppUpdateDialogEvent

class SecureActivationDialogClickListener(private val dialog: SecureActivationDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.dialog.dismissOnFirstAction()
            }
            1 -> {
                val secondActionEvent = this.dialog.viewModel.secondActionClickEvent
                secondActionEvent.setValue(AppUpdateDialogEvent(this.dialog.viewModel.actionData))
            }
            2 -> {
                val firstActionEvent = this.dialog.viewModel.firstActionClickEvent
                firstActionEvent.setValue(AppUpdateDialogEvent(this.dialog.viewModel.actionData))
                val dialogParams = this.dialog.params

                // the first action closes the dialog only when it asks for it
                if (dialogParams.firstAction?.dismissOnClick == true) {
                    // The analytics event is sent before dismissing, and only when params hold
                    // one.
                    this.dialog.params.firstActionEvent?.let { this.dialog.analytics.dispatch(it) }
                    this.dialog.dismiss()
                    // The shared isShowing flag on SecureActivationDialog is cleared after dismiss
                    // so that it matches the closed dialog.
                    SecureActivationDialog.isShowing = false
                }
            }
            else -> {
                this.dialog.dismissOnFirstAction()
            }
        }
    }
}

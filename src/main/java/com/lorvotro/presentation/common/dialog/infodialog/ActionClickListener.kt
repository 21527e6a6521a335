/*
 * Handles a click on one of the info dialog's buttons. It branches on the action code given at
 * construction to notify the dialog's view model, optionally track an analytics event, and dismiss
 * the dialog when the matching ActionInfo allows it.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import android.view.View

class ActionClickListener constructor(
    private val dialog: InfoDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            FirstAction -> {
                dialog.viewModel.emitDismiss()

                dialog.dismiss()
            }
            SecondAction -> {
                dialog.viewModel.emitDismiss()

                // A null secondAction counts as not dismissing, so the event is tracked only when
                // the dialog actually closes.
                if (dialog.params.secondAction?.dismissOnClick == true) {
                    if (dialog.params.secondActionEvent != null) {
                        dialog.analytics.track(dialog.params.secondActionEvent!!)
                    }
                    dialog.dismiss()
                }
            }

            DynamicFirstAction -> {
                // If required fields fail validation, nothing is published and the dialog stays
                // open so the user can complete them.
                if (dialog.viewModel.validateRequiredFields()) {
                    dialog.viewModel.publishState()

                    if (dialog.params.firstAction?.dismissOnClick == true)
                        dialog.dismiss()
                }
            }

            // Same as the dynamic case, but firstActionEvent is also tracked just before
            // dismissing.
            StaticFirstAction -> {
                if (dialog.viewModel.validateRequiredFields()) {
                    dialog.viewModel.publishState()

                    if (dialog.params.firstAction?.dismissOnClick == true) {
                        if (dialog.params.firstActionEvent != null) {
                            dialog.analytics.track(dialog.params.firstActionEvent!!)
                        }
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                dialog.viewModel.emitDismiss()

                if (dialog.params.firstAction?.dismissOnClick == true)
                    dialog.dismiss()
            }
        }
    }

    /**
     * These are the action codes passed to the constructor; any value not matched above falls to
     * the else branch.
     */
    companion object {
        const val FirstAction = 0
        const val DynamicFirstAction = 1
        const val SecondAction = 2
        const val StaticFirstAction = 3
        const val ActionAnalytics = 4
    }
}

/*
 * Runs one of several button behaviours on the update screen, chosen by the actionType given when
 * the listener is built. Types 0 and 2 first validate the required fields and publish the state,
 * while 1, 3 and any other value emit a dismiss instead. Whether the screen is popped or an
 * analytics event is dispatched then depends on the dismissOnClick flags in the fragment's params.
 */
package com.lorvotro.presentation.ui.update.fragment.view

import android.view.View
import androidx.navigation.fragment.findNavController

// Handles the update dialog's buttons; actionType selects which action runs.
class UpdateFragmentClickListener(private val fragment: UpdateFragment, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (actionType) {
            0 -> {
                // If validation fails nothing else happens, so the screen stays open.
                if (viewModel.validateRequiredFields()) {
                    viewModel.publishState()
                    if (fragment.params.firstAction?.dismissOnClick == true) {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
            // Unlike type 0, this branch dispatches firstActionEvent and does not pop the back
            // stack.
            2 -> {
                if (viewModel.validateRequiredFields()) {
                    viewModel.publishState()
                    if (fragment.params.firstAction?.dismissOnClick == true) {
                        fragment.params.firstActionEvent?.let { fragment.analytics.dispatch(it) }
                    }
                }
            }
            3 -> {
                viewModel.emitDismiss()
                if (fragment.params.firstAction?.dismissOnClick == true) {
                    fragment.findNavController().popBackStack()
                }
            }
            1 -> {
                viewModel.emitDismiss()
                // Both the event and the pop depend on secondAction's flag; without it, only the
                // dismiss is emitted.
                if (fragment.params.secondAction?.dismissOnClick == true) {
                    fragment.params.secondActionEvent?.let { fragment.analytics.dispatch(it) }
                    fragment.findNavController().popBackStack()
                }
            }
            else -> {
                // Any unlisted actionType dismisses and pops with no flag check.
                viewModel.emitDismiss()
                fragment.findNavController().popBackStack()
            }
        }
    }

}

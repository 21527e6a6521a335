/*
 * Routes a rate dialog click by its action code: it either sends the fragment's submit-button
 * analytics event and submits through the view model, or closes the dialog.
 */
package com.lorvotro.presentation.ui.rate.view

import android.view.View

class SubmitRateClickListener(
        private val fragment: SubmitRateFragment,
        private val action: Int
) : View.OnClickListener {

    // Action 0 submits the rate; any other action dismisses the dialog.
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Analytics are sent only when both the event params and analytics exist, and
                // always before the submit call.
                fragment.rateEventParams?.submitButtonEvent?.let { fragment.analytics?.dispatch(it) }
                fragment.submitRateViewModel.submitRate()
            }
            else -> {
                fragment.dialog?.dismiss()
            }
        }
    }

}

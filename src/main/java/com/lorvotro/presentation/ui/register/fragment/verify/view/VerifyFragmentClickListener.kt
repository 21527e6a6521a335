/*
 * Routes clicks on the verify screen by actionType. A value of 0 submits the code. Any other value
 * sends an analytics event and navigates up.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.view

import android.view.View
import analytics.events3.ScreenNameSource
import androidx.navigation.fragment.findNavController

class VerifyFragmentClickListener(
    private val fragment: VerifyFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> fragment.submitVerificationCode()
            else -> {
                fragment.analytics.dispatch(ScreenNameSource(19))
                // Once the fragment is detached, navigation is skipped, but the event above is
                // still sent.
                if (fragment.isAdded) fragment.findNavController().navigateUp()
            }
        }
    }
}

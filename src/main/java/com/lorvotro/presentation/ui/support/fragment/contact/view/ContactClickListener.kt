/*
 * Handles taps on the contact screen's two buttons, choosing the action from the type that
 * ContactFragment passes in.
 */
package com.lorvotro.presentation.ui.support.fragment.contact.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class ContactClickListener(val fragment: ContactFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only type 0 calls support; every other type goes to the error report action through
        // navigateIfCurrent.
        when (type) {
            0 -> fragment.viewModel.callSupport()
            else -> fragment.navigateIfCurrent(
                ActionOnlyNavDirections(R.id.action_to_errorReportFragment),
                2131362865
            )
        }
    }
}

/*
 * Routes clicks on the profile details screen by the clickId fixed at construction. Ids 0 and 1
 * toggle the edit-profile notice in the fragment's view model, and 2 navigates up. Any other id
 * navigates with a fixed action through navigateIfCurrent, using the fragment's navHostId.
 */
package com.lorvotro.presentation.ui.profile.details.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.common.extension.navigateIfCurrent

/**
 * Click listener of the profile details screen; [clickId] selects the action.
 */
class ProfileDetailsClickListener(
        val fragment: ProfileDetailsFragment,
        val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.clickId) {
            0 -> fragment.viewModel.toggleEditProfileNotice()
            // Same call as id 0, so either id may be used for this action.
            1 -> fragment.viewModel.toggleEditProfileNotice()
            2 -> fragment.findNavController().navigateUp()
            else -> fragment.navigateIfCurrent(
                    // navigation action id
                    ActionOnlyNavDirections(2131361974),
                    fragment.navHostId
            )
        }
    }
}

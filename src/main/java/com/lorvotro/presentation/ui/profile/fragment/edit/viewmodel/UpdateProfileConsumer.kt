/*
 * Handles a successful profile update. It first sets updateState to UPDATED and then passes the
 * response to saveProfileResponse for storing.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.common.util.UpdateState
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel.Companion.saveProfileResponse

internal class UpdateProfileConsumer(private val viewModel: EditProfileViewModel) :
    (UserProfileObject.Response) -> Unit {
    override fun invoke(response: UserProfileObject.Response) {
        viewModel.updateState.value = UpdateState.UPDATED
        viewModel.saveProfileResponse(response)
    }
}

/*
 * Passes each profile response to saveProfileResponse. That function is an extension inside
 * EditProfileViewModel's companion, so it has to be imported explicitly.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel.Companion.saveProfileResponse

internal class ProfileResponseConsumer(private val viewModel: EditProfileViewModel) :
    (UserProfileObject.Response) -> Unit {
    override fun invoke(response: UserProfileObject.Response) {
        viewModel.saveProfileResponse(response)
    }
}

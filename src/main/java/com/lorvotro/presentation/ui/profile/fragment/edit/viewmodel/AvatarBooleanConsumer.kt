package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.core.common.domain.entity.UploadState

internal class AvatarBooleanConsumer(private val viewModel: EditProfileViewModel) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A false result changes nothing, so both busy flags stay set.
        if (it) {
            viewModel.isUploadingAvatar.value = false
            viewModel.isDeletingAvatar.value = false

            viewModel.uploadState.value = UploadState.UPLOADED
        }
    }
}

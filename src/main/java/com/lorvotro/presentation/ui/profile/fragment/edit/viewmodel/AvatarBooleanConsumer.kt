package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.core.common.domain.entity.UploadState

internal class AvatarBooleanConsumer(private val viewModel: EditProfileViewModel) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Both busy flags are cleared either way; a false result is reported as an error.
        viewModel.isUploadingAvatar.value = false
        viewModel.isDeletingAvatar.value = false

        viewModel.uploadState.value = if (it) UploadState.UPLOADED else UploadState.ERROR
    }
}

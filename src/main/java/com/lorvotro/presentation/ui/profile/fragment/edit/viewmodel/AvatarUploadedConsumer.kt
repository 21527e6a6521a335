package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.common.util.UploadState

internal class AvatarUploadedConsumer(private val viewModel: EditProfileViewModel) : (String) -> Unit {
    /**
     * The string is ignored; only the flags and state change, not avatar.
     */
    override fun invoke(it: String) {
        viewModel.isUploadingAvatar.value = false
        viewModel.isDeletingAvatar.value = false
        viewModel.uploadState.value = UploadState.UPLOADED
    }
}

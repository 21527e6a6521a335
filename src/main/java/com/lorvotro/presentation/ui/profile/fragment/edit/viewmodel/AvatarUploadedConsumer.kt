/*
 * Handles a successful avatar upload. The String it receives is ignored, both busy flags are
 * cleared and uploadState becomes UPLOADED.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.core.common.domain.entity.UploadState

internal class AvatarUploadedConsumer(private val viewModel: EditProfileViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.isUploadingAvatar.value = false
        viewModel.isDeletingAvatar.value = false
        viewModel.uploadState.value = UploadState.UPLOADED
    }
}

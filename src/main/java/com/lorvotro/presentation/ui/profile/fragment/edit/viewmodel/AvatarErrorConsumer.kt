/*
 * Handles avatar errors. Whatever the Throwable, it clears both the upload and delete busy flags
 * and sets uploadState to ERROR.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.core.common.domain.entity.UploadState

internal class AvatarErrorConsumer(private val viewModel: EditProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.isUploadingAvatar.value = false
        viewModel.isDeletingAvatar.value = false
        viewModel.uploadState.value = UploadState.ERROR
    }
}

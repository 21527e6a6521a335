/*
 * Handles avatar failures the same way as the error handler: it ignores the Throwable, clears both
 * avatar busy flags and reports ERROR.
 */
package com.lorvotro.presentation.ui.profile.fragment.edit.viewmodel

import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import com.lorvotro.core.common.domain.entity.UploadState

internal class AvatarFailureConsumer(private val viewModel: EditProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.isUploadingAvatar.value = false
        viewModel.isDeletingAvatar.value = false
        viewModel.uploadState.value = UploadState.ERROR
    }
}

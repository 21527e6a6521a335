package com.lorvotro.presentation.ui.profile.edit.view

import com.google.android.material.button.MaterialButton
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.AvatarObject
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserCallback
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog.SELECTED

class EditProfileChooserListener(private val fragment: EditProfileFragment) : CameraGalleryChooserCallback {

    override fun onSourceSelected(selected: CameraGalleryChooserDialog.SELECTED) {
        when (selected) {
            // Camera is skipped entirely while the fragment has no activity.
            SELECTED.CAMERA -> fragment.activity?.let {
                // A null intent returns from onSourceSelected without starting anything.
                val intent = fragment.imageProvider.createCameraIntent() ?: return
                // The result arrives under request code 1005, so its handler must match it.
                fragment.imageProvider.host.startActivityForResult(intent, 1005)
            }

            SELECTED.GALLERY -> fragment.imageProvider.pickPhotoFromGallery()
            SELECTED.CLEAR -> {
                // Clearing swaps in an empty queued avatar and marks the avatar for deletion.
                fragment.viewModel.avatar.value = AvatarObject("", fileSize = 0L, uploadState = UploadState.QUEUED)
                (fragment.binding!!.subtitleText as MaterialButton).apply {
                    isEnabled = true
                }
                fragment.viewModel.shouldDeleteAvatar = true
            }
        }
    }
}

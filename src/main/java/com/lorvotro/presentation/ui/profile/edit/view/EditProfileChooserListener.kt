/*
 * Routes the source picked in the camera/gallery chooser dialog back into the edit-profile
 * fragment. Camera and gallery hand off to the fragment's image provider, while delete clears the
 * avatar only locally. It reads the fragment's image provider, view model and binding directly, so
 * these must exist before a choice is reported.
 */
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
            // The result arrives under request code 1005, so its handler must match it.
            SELECTED.CAMERA -> fragment.activity?.let { fragment.imageProvider.openCamera() }

            SELECTED.GALLERY -> fragment.imageProvider.openGallery(false)
            SELECTED.DELETE -> {
                // Replaces the avatar with a placeholder that has an empty path, id 0 and the
                // QUEUED state, instead of setting it to null.
                fragment.viewModel.avatar.value = AvatarObject("", id = 0L, state = UploadState.QUEUED)
                (fragment._binding!!.titleText as MaterialButton).apply {
                    isEnabled = true
                }
                // This branch sends no request itself; the flag only records the deletion.
                fragment.viewModel.shouldDeleteAvatar = true
            }
        }
    }
}

/*
 * Click listener for one option of CameraGalleryChooserDialog. Option 0 reports CAMERA, 1 reports
 * GALLERY and any other value reports DELETE to the dialog's listener, and the dialog is then
 * dismissed.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View

class ChooserOptionClickListener(
    val dialog: CameraGalleryChooserDialog,
    val option: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The listener may be null; in that case nothing is reported, but the dialog is still
        // dismissed.
        when (option) {
            0 -> {
                dialog.listener?.onSourceSelected(CameraGalleryChooserDialog.SELECTED.CAMERA)
                dialog.dismiss()
            }

            1 -> {
                dialog.listener?.onSourceSelected(CameraGalleryChooserDialog.SELECTED.GALLERY)
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onSourceSelected(CameraGalleryChooserDialog.SELECTED.DELETE)
                dialog.dismiss()
            }
        }
    }
}

/*
 * Single-method callback that receives the CameraGalleryChooserDialog.SELECTED value that was
 * chosen.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view;

public interface CameraGalleryChooserCallback {

    void onSourceSelected(CameraGalleryChooserDialog.SELECTED selected);
}

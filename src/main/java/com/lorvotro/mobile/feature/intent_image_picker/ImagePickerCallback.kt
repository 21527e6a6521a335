package com.lorvotro.mobile.feature.intent_image_picker

/** Told which source [CameraGalleryChooserDialog] picked. */
interface ImagePickerCallback {
    fun onImageOptionSelected(selected: ImageOption)
}

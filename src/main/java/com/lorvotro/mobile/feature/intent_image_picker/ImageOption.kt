package com.lorvotro.mobile.feature.intent_image_picker

/** The row picked in [CameraGalleryChooserDialog]. */
enum class ImageOption {
    CAMERA,
    GALLERY,
    DELETE
}

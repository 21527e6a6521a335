package com.lorvotro.mobile.feature.intent_image_picker

/** The row picked in [DeleteImageChooserDialog]. */
enum class DeleteImageOption {
    GALLERY,
    DELETE,
    UPLOAD,
    PRIMARY
}

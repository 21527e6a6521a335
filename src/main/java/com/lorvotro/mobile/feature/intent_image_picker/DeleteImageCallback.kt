package com.lorvotro.mobile.feature.intent_image_picker

/**
 * Told which row [DeleteImageChooserDialog] picked; the rows acting on one image also get that
 * image's position.
 */
interface DeleteImageCallback {
    fun onOptionSelected(option: DeleteImageOption)

    fun onOptionSelectedAt(option: DeleteImageOption, position: Int)
}

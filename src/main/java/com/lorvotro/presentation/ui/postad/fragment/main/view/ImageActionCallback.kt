package com.lorvotro.presentation.ui.postad.fragment.main.view

/**
 * Receives the action chosen in ImageActionDialog for one image.
 */
fun interface ImageActionCallback {
    fun onImageAction(action: IMAGE_ACTION, imageId: Long)
}

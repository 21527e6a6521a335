package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.domain.entity.chat.ChatImageSource
import com.lorvotro.domain.entity.postad.PostAdGalleryObject

internal class GalleryResultHandler(private val fragment: ChatFragment) : Function1<List<PostAdGalleryObject>?, Unit> {

    override fun invoke(images: List<PostAdGalleryObject>?) {
        // A null image list goes to the image provider unchanged, and every image is tagged as a gallery
        // pick.
        fragment.viewModel.sendGalleryImages(
            fragment.imageProvider.handleSelectedGalleryObjects(
                images,
                emptyList()
            ), ChatImageSource.Gallery
        )
    }
}

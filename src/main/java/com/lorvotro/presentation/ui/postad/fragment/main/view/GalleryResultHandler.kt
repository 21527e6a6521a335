package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.postad.PostAdGalleryObject

internal class GalleryResultHandler(
    private val fragment: PostAdFragment
) : (List<PostAdGalleryObject>?) -> Unit {

    /**
     * A null list reaches the mapper as is, and the second argument is always empty.
     */
    override fun invoke(images: List<PostAdGalleryObject>?) {
        fragment.viewModel.handleImageResults(fragment.imageResultMapper.mapGalleryResult(images, emptyList()))
    }
}

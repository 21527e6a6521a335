package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.presentation.post_ad.AddImages
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

/**
 * Result listener that turns picked images and their statuses into a single AddImages dispatch.
 */
internal class PostListingImagesCallback(
    private val postAdViewModel: PostAdViewModel
) : (List<Pair<ImageItem.ImageFile, ImageItem.ImageStatus>>) -> Unit {
    override fun invoke(images: List<Pair<ImageItem.ImageFile, ImageItem.ImageStatus>>) {
        postAdViewModel.dispatch(
            AddImages(images)
        )
    }
}

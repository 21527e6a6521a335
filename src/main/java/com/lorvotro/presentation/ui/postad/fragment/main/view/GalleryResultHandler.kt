package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import io.reactivex.Observable

internal class GalleryResultHandler(
    private val fragment: PostAdFragment
) : (List<PostAdGalleryObject>?) -> Unit {

    /**
     * A null list is ignored; the picked images go to the view model as their uri strings.
     */
    override fun invoke(images: List<PostAdGalleryObject>?) {
        images ?: return
        fragment.viewModel.handleImageResults(handleImageResult = Observable.just(images.map { it.uri.toString() }))
    }
}

package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.content.Intent
import android.net.Uri
import com.lorvotro.presentation.common.util.ImageProvider2
import io.reactivex.Observable

/**
 * Turns an image picker's activity result into the file paths the form uploads: the images the
 * result (or, without one, [uris]) names are scaled, turned upright and cached by
 * [ImageProvider2.handleImageResultFromGallery], and their cached paths come back as one list.
 */
internal class ImageResultMapper(private val imageProvider: ImageProvider2) {
    fun mapActivityResult(requestCode: Int, data: Intent?, uris: List<Uri>): Observable<List<String>> =
        imageProvider.handleImageResultFromGallery(requestCode, data, uris)
            .map { it.second.path }
            .toList()
            .toObservable()
}

/** The form's image-result mapper, on its image provider. */
internal val PostAdFragment.imageResultMapper: ImageResultMapper
    get() = ImageResultMapper(imageProvider)

package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.domain.entity.postad.PostAdGalleryObject

internal object LoadGalleryImages1 : Function1<List<PostAdGalleryObject>, Set<MediaObject>> {
    override fun invoke(it: List<PostAdGalleryObject>) =
        it.map { postAdGalleryObject ->
            MediaObject(postAdGalleryObject.uri)
        }.toSet()
}

/*
 * Loads the phone's gallery objects once, at construction, and posts them as a mutable list into
 * galleryItems; the other fields hold selection state for click handling to read and change.
 */
package com.lorvotro.presentation.ui.postad.gallery.fragments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.core.common.presentation.util.ImageProvider
import com.lorvotro.presentation.common.view.BaseViewModel
import ln.a_2

class PhoneGalleryViewModel(
    imageProvider: ImageProvider
) : BaseViewModel() {

    val galleryItems = MutableLiveData<MutableList<PostAdGalleryObject>>()

    /**
     * Starts as an empty list so callers can add to its value without creating one first.
     */
    val selectedItems = MutableLiveData<MutableList<PostAdGalleryObject>>(mutableListOf())

    val limitReached = MutableLiveData<Boolean>()

    var selectedCount = 0

    init {
        addDisposable(
            applyTransformer(imageProvider.getGalleryObjects())
                .p(a_2.c)
                .n({ items ->
                    galleryItems.postValue(items.toMutableList())
                }, Throwable::printStackTrace)
        )
    }

}

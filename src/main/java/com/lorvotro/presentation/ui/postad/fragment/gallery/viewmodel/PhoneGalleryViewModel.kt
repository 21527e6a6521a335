package com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PhoneGalleryViewModel @Inject constructor(private val imageProvider: ImageProvider2) :
        BaseViewModel() {


    /** The images picked on this screen. */
    val galleryImages = MutableLiveData<ArrayList<PostAdGalleryObject>>(arrayListOf())
    /** Every image of the device, for the grid. */
    val loadingState = MutableLiveData<List<PostAdGalleryObject>>()
    /** True when a pick is refused because the limit of 8 is reached. */
    val events = MutableLiveData<Boolean>()
    var selectedCount = 0


    /**
     * Marks each device image whose Uri equals one of the given strings as selected.
     */
    fun loadImagesFromSDCard(selectedImageListUri: Array<String>) {
        // Parsed once up front so contains compares Uri with Uri.
        val selectedImageList = arrayListOf<Uri>().apply {
            selectedImageListUri.forEach {
                add(Uri.parse(it))
            }
        }
        val list = arrayListOf<PostAdGalleryObject>()
        addDisposable(imageProvider
                .getGalleryObjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ objects ->
                    objects.forEach {
                        // Selected images are counted in device order.
                        it.isSelected = selectedImageList.contains(it.uri)
                        if (it.isSelected) selectedCount++
                        list.add(it)
                    }
                    // Published once, after every image is mapped.
                    loadingState.value = list
                }, {
                }), null)
    }


    fun observeClicks(actions: Observable<*>) {
        addDisposable(actions.subscribe { item ->
            val selected = galleryImages.value
            if (item !is PostAdGalleryObject || selected == null) return@subscribe
            // A new pick is refused once 8 minus the slots used elsewhere are taken; unpicking
            // is always allowed.
            if (!item.isSelected && selected.size >= 8 - selectedCount) {
                events.value = true
            } else {
                item.isSelected = !item.isSelected
                if (item.isSelected) selected.add(item) else selected.remove(item)
                galleryImages.value = selected
                loadingState.value = loadingState.value
            }
        }, null)
    }

}

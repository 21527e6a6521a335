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


    val galleryImages = MutableLiveData<ArrayList<PostAdGalleryObject>>(arrayListOf())
    val loadingState = MutableLiveData<Any>()
    val events = MutableLiveData<Any>()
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
                    galleryImages.value = list
                }, {
                }), null)
    }


    fun observeClicks(actions: Observable<*>) {
        addDisposable(actions.subscribe {

        }, null)
    }

}

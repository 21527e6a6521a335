package com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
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
                .imageFileSingle
                .applySchedulers()
                .subscribeOn(Schedulers.io())
                .subscribe({ uris ->
                    uris.forEach {
                        var isSelected: Boolean
                        isSelected = selectedImageList.contains(it)
                        // Matches take selectedCount in device order, then increment it: with
                        // three matches, positions are 0, 1, 2. Non-matches also get 0.
                        list.add(PostAdGalleryObject(false, "",mediaUri = it, imageUri = it, selectedPosition = if(isSelected)selectedCount++ else 0, isSelected = isSelected))
                    }
                    // Published once, after every URI is mapped.
                    galleryImages.with(list)
                }, {
                }), null)
    }


    fun observeClicks(actions: Observable<*>) {
        addDisposable(actions.subscribe {

        }, null)
    }

}

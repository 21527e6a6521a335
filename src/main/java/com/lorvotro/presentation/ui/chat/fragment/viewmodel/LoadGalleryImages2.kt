package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorvotro.domain.entity.chat.MediaObject

internal class LoadGalleryImages2(private val liveData: MutableLiveData<Set<MediaObject>>) : Function1<Set<MediaObject>, Unit> {
    override fun invoke(set: Set<MediaObject>) {
        liveData.postValue(set)
    }
}

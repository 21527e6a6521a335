/*
 * Marks an image's packet upload as ERROR and passes the packet to updatePacket. It then puts the
 * image under key in the uploading-images map when that map is non-null.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.chat.ChatImageObject
import io.reactivex.functions.Action

class ChatImageUploadErrorAction(private val imageObject: ChatImageObject, private val viewModel: ChatViewModel, private val key: Long) : Action {
    override fun run() {
        imageObject.packet.uploadState = UploadState.ERROR
        viewModel.updatePacket(imageObject.packet)
        viewModel.uploadingImagesLiveData.value?.put(key, imageObject)
    }
}

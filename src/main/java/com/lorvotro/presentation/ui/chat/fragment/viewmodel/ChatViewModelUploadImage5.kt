/*
 * Handles a failed upload of one image. It marks the packet ERROR, refreshes its list entry and
 * writes the image back under its key, if the pending map exists. The queue filter takes only
 * QUEUED, so it will not retry this entry.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.chat.ChatImageObject

internal class ChatViewModelUploadImage5(
    private val imageObject: ChatImageObject,
    private val viewModel: ChatViewModel,
    private val key: Long
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        imageObject.packet.uploadState = UploadState.ERROR
        viewModel.addMessageToList(imageObject.packet)
        viewModel.pendingImagesLiveData.value?.set(key, imageObject)
    }
}

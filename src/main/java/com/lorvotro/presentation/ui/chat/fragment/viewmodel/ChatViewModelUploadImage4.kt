/*
 * Handles a successful upload of one image. It stores the returned path and marks the packet
 * UPLOADED, then sends the message event with the image's source. Next it refreshes the list entry
 * and sends the packet as a message.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.chat.ChatImageObject

internal class ChatViewModelUploadImage4(
    private val imageObject: ChatImageObject,
    private val viewModel: ChatViewModel,
    private val key: Long
) : Function1<String, Unit> {
    override fun invoke(imagePath: String) {
        imageObject.packet.url = imagePath
        imageObject.packet.uploadState = UploadState.UPLOADED
        viewModel.sendMessageEvent(
            imageObject.packet,
            imageObject.source
        )
        viewModel.addMessageToList(imageObject.packet)
        viewModel.sendMessage(
            imageObject.packet
        )
        // The key leaves the pending map last. If the map LiveData has no value, nothing is
        // removed.
        viewModel.pendingImagesLiveData.value?.remove(key)
    }
}

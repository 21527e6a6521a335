/*
 * Reacts to each emission of the pending image map, keyed by Long. Each queued entry is added to
 * the message list, and an upload may start through uploadChatFileUseCase. The upload's outcome
 * then rewrites the same packet's state. Success sends it as a message, failure leaves it in the
 * map as ERROR, and dispose marks it CANCELED. Finishing the upload clears hasPendingNps and fires
 * ChatViewAction, which lets the next queued image start.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import app.chat.usecase.UploadChatImageParams
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.chat.ChatImageObject
import java.io.File

/**
 * Shows every queued image in the list. It uploads one only when no upload is running and the
 * local file exists; the rest stay queued until that upload ends.
 */
internal class ChatViewModelObserveImages1(private val viewModel: ChatViewModel) :
    Function1<Map<Long, ChatImageObject>?, Unit> {
    override fun invoke(chatImageObjects: Map<Long, ChatImageObject>?) {
        // A null map does nothing.
        chatImageObjects?.let {
            // Only QUEUED entries pass. UPLOADED, ERROR and CANCELED entries are neither listed
            // again nor uploaded by this callback.
            val queuedMessages = it.filterValues {
                it.packet.uploadState == UploadState.QUEUED
            }
            queuedMessages.forEach { pendingMessage ->
                viewModel.addMessageToList(pendingMessage.value.packet)
                // doOnSubscribe sets hasPendingNps when subscribe runs in this loop, so one pass
                // starts one upload. Later queued images wait for another emission, which the end
                // of that upload makes (ChatViewAction kind 0).
                if (viewModel.hasPendingNps.not() && File(pendingMessage.value.url).exists()) {
                    val disposable = with(viewModel) {
                        // The room id becomes an empty string when the chat or its roomId is null.
                        // The upload still starts.
                        uploadChatFileUseCase.observe(
                            UploadChatImageParams(
                                pendingMessage.value,
                                viewModel.chatObject.value?.roomId.orEmpty()
                            )
                        )
                            .doOnSubscribe {
                                viewModel.isLoading.value = true
                                viewModel.hasPendingNps = true
                            }
                            .doFinally {
                                // doFinally runs after success, error or dispose. Clearing the
                                // flag before ChatViewAction runs lets the pass it triggers start
                                // the next upload.
                                viewModel.hasPendingNps = false
                                ChatViewAction(viewModel, 0).run()
                            }
                            .handleObservableError()
                    }
                        .doOnDispose {
                            // A disposed upload is shown as CANCELED and removed from the pending
                            // map, so the queue filter never sees it again.
                            pendingMessage.value.packet.uploadState = UploadState.CANCELED
                            viewModel.addMessageToList(pendingMessage.value.packet)
                            viewModel.pendingImagesLiveData.value?.remove(pendingMessage.key)
                        }
                        .subscribe({ imagePath ->
                            pendingMessage.value.packet.url = imagePath as String
                            // The packet's url now holds the returned path in place of the local
                            // file path checked before the upload.
                            pendingMessage.value.packet.uploadState = UploadState.UPLOADED
                            viewModel.sendMessageEvent(
                                pendingMessage.value.packet,
                                pendingMessage.value.source
                            )
                            viewModel.addMessageToList(pendingMessage.value.packet)
                            viewModel.sendMessage(pendingMessage.value.packet)
                            // The key is removed only after the message is sent. If the map
                            // LiveData has no value, nothing is removed.
                            viewModel.pendingImagesLiveData.value?.remove(pendingMessage.key)
                        }, {
                            pendingMessage.value.packet.uploadState = UploadState.ERROR
                            viewModel.addMessageToList(pendingMessage.value.packet)
                            // The entry is written back with state ERROR. Because the filter takes
                            // only QUEUED, a later emission lists it but does not retry it.
                            viewModel.pendingImagesLiveData.value?.set(
                                pendingMessage.key,
                                pendingMessage.value
                            )
                        })
                    // The subscription is stored on the image object and also registered with the
                    // view model.
                    pendingMessage.value.disposable = disposable
                    viewModel.addDisposable(disposable)
                }
            }
        }
    }
}

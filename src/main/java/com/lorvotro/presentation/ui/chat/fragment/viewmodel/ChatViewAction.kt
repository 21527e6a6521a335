/*
 * Action whose kind selects a ChatViewModel update. Kind 0 ends loading and load-more and
 * refreshes uploading images; 1 and 3 only end loading; 2 refreshes messages with false; 4 posts a
 * BackAction. Any other kind ends a report, sets reportLiveData false and sends ChatEvent(9).
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.ui.ads.fragment.adapter.BackAction
import events.ChatEvent
import io.reactivex.functions.Action

class ChatViewAction(private val viewModel: ChatViewModel, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                viewModel.loadingLiveData.value = false
                viewModel.isLoadingMore = false
                viewModel.uploadingImagesLiveData.refreshValue()
            }
            1 -> viewModel.loadingLiveData.value = false
            2 -> viewModel.refreshMessages(false)
            3 -> viewModel.loadingLiveData.value = false
            4 -> viewModel.backActionLiveData.value = BackAction()
            else -> {
                viewModel.reportInProgress = false
                viewModel.reportLiveData.value = false
                viewModel.analytics?.dispatch(ChatEvent(9))
            }
        }
    }
}

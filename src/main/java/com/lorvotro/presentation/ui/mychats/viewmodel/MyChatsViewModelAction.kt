/*
 * Runs as an RxJava Action and changes MyChatsViewModel state chosen by actionType: it clears a
 * loading flag, resets paging, or advances the page.
 */
package com.lorvotro.presentation.ui.mychats.viewmodel

import com.lorvotro.presentation.ui.notifications.service.NotificationStore
import io.reactivex.functions.Action

class MyChatsViewModelAction(val viewModel: MyChatsViewModel, val actionType: Int) : Action {
    override fun run() {
        // Only types 0 to 3 are named. Any other value, such as 4, falls to else and advances
        // currentPage by one, for example from 2 to 3.
        when (actionType) {
            LOAD_COMPLETE -> viewModel.actionLoading.value = false
            LOAD_ERROR -> viewModel.actionLoading.value = false
            REFRESH_COMPLETE -> viewModel.refreshLoading.value = false
            // Besides resetting to page 1, this empties the notification list held on
            // NotificationStore rather than on the view model.
            REFRESH -> {
                viewModel.currentPage = 1
                NotificationStore.notificationList.clear()
            }
            else -> viewModel.currentPage += 1
        }
    }

    companion object {
        const val LOAD_COMPLETE = 0
        const val LOAD_ERROR = 1
        const val REFRESH_COMPLETE = 2
        const val REFRESH = 3
    }
}

package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.presentation.common.view.MessageData
import io.reactivex.functions.Action
import app.viewmodel.AppUpdateDialogEvent

/**
 * Used as an Rx completion Action; the int type picks which view model state is set when it runs.
 */
class AdDetailsActionRunner(
    private val viewModel: AdDetailsChildViewModel,
    private val type: Int
) : Action {

    // type 0 shows a message (string resource id 2132018210); any other type emits a one-off event
    override fun run() {
        when (type) {
            0 -> viewModel.errorEvent.value = MessageData(messageRes = 2132018210)
            else -> viewModel.emailState.value = AppUpdateDialogEvent(Unit)
        }
    }
}

/*
 * One Action type that runs one of three completions chosen by kind. Kind 0 blocks a chat room
 * locally, kind 1 ends loading on the ads screen and records the chosen tab, and any other kind
 * reports a submitted rate to analytics and marks the submit completed. target and payload are
 * cast to the types each kind expects, so a mismatched pair throws ClassCastException when run.
 */
package com.lorvotro.data.datasource.chat

import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.domain.entity.rate.SubmitRateObject
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModel
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel
import io.reactivex.functions.Action
import ratedialog.RateDialogEvent
import app.analytics.events.TwoFieldEvent
import submitrate.Sendrate

class ChatRunnableAction(private val kind: Int, private val target: Any, private val payload: Any?) : Action {

        override fun run() {
            when (kind) {
                0 -> {
                    val dataSource = target as SmartChatDataSource
                    val requestObject = payload as ChatBlockRequestObject
                    dataSource.chatDao.blockByRoomId(requestObject.roomId)
                    // Blocking a room also drops its unread counter.
                    dataSource.chatUnreadDao.remove(requestObject.roomId)
                }
                1 -> {
                    val viewModel = target as AdsViewModel
                    val attribute = payload as AttributeObject?
                    viewModel.loadingLiveData.value = false
                    if (attribute != null) {
                        viewModel.selectedTabId = attribute.id
                    }
                }
                else -> {
                    val vm = target as SubmitRateViewModel
                    val item = payload as SubmitRateObject
                    // A rate with no attributes sends one Sendrate event. Otherwise one
                    // TwoFieldEvent goes out per attribute that is not text input, so text answers
                    // are never dispatched.
                    val hasAttributes = !item.rateParam.isNullOrEmpty()
                    //Tracker (Eventtracker) Send Rate Attribute
                    if (!hasAttributes) vm.getAnalytics()?.dispatch(Sendrate(11))
                    else item.rateParam?.forEach { (_, value) ->
                        if (!value.isTextInput) vm.getAnalytics()?.dispatch(TwoFieldEvent(value.analyticsKey, value.value.toString(), 6))
                    }
                    // The dialog event is sent only when the view model holds dialog params, and
                    // only after the attribute events.
                    vm.rateDialogEventParams?.let { params ->
                        vm.getAnalytics()?.dispatch(RateDialogEvent(params.ratePrefix, item.realRate))
                    }
                    // COMPLETED is set last, after every event has been dispatched.
                    vm.submitState.value = SubmitRateViewModel.RateState.COMPLETED
                }
            }
        }
    }

/*
 * Holds state for the ad statistics screen and turns clicked actions into dispatched bump actions
 * and LiveData updates. A view passes its click stream to observeClicks, the subscription is
 * handed to track, and each handled action is published through selectedAction.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.statistics.viewmodel

import actions.AllBumpsAction
import actions.LeadsAndViewsBumpAction
import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import statistics.StatisticsAction

class MyAdStatisticsViewModel : BaseViewModel() {

    val selectedAction = MutableLiveData<StatisticsAction>()
    val isBottomSheetVisible = MutableLiveData<Boolean>()
    var adId: Long? = null

    fun observeClicks(observable: Observable<StatisticsAction>) {
        // The three listed types are handled and any other is ignored. The error handler is empty,
        // so an error ends the stream silently. LiveData.setValue needs the main thread, so
        // emissions must arrive there.
        observable.subscribe({
            when (it.type) {
                ActionType.BOTTOM_SHEET_STATISTICS -> selectedAction.value = it
                ActionType.LEADS_AND_VIEWS_BUMP -> {
                    // The action is dispatched before selectedAction is set.
                    actionDispatcher()
                        .dispatch(LeadsAndViewsBumpAction())
                    selectedAction.value = it
                }
                ActionType.LEADS_AND_VIEWS_ALL_BUMPS -> {
                    actionDispatcher()
                        .dispatch(AllBumpsAction())
                    selectedAction.value = it
                }
                else -> {}
            }
        }, {

        }).track()
    }

}

package com.lorvotro.presentation.ui.ads.fragment.viewmodel

import io.reactivex.functions.Action

class AdsViewModelAction(
    private val viewModel: AdsViewModel,
    private val caseIndex: Int
) : Action {
    // caseIndex selects which state flag of the view model this action updates
    override fun run() {
        // Index 0 turns progress on. Any other index, not just 1, clears the loading flag.
        when (caseIndex) {
            0 -> {

                AdsViewModel.TAG
                viewModel.loadingLiveData.value = true
            }
            else -> {

                AdsViewModel.TAG
                viewModel.loadingLiveData.value = false
            }
        }
    }

}

package com.lorvotro.presentation.ui.ads.fragment.view

import com.lorvotro.common.util.PagingState

// type 0 stops the refresh indicator, 1 starts it, anything else scrolls back to the top after a refresh
class AdsRefreshRunnable(val fragment: AdsFragment, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> fragment.binding?.adsSwipeRefresh?.isRefreshing = false
            1 -> fragment.binding?.adsSwipeRefresh?.isRefreshing = true
            else -> {
                // Scrolls only when the previous tab index exceeds 1 and paging is in REFRESH.
                // Safe calls skip every branch when binding is null.
                if (fragment.viewModel.previousTabIndex > 1 &&
                    fragment.viewModel.pagingState == PagingState.REFRESH
                ) {
                    fragment.binding?.fragmentHomeAdRecyclerView?.scrollToPosition(0)
                }
            }
        }
    }
}

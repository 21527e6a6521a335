package com.lorvotro.presentation.ui.serp.fragment.view

class SerpObserveRefreshing(private val receiver: SerpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // mode 0 is posted when refreshing starts, mode 1 when it stops
        if (it) {
            // Posting runs the change later on the layout's queue, not inline. binding must be
            // non-null when this is called.
            receiver.swipeRefreshLayout!!.post(SwipeRefreshRunnable(receiver, 0))
        } else {
            receiver.swipeRefreshLayout!!.post(SwipeRefreshRunnable(receiver, 1))
        }
    }
}

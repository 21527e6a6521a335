package com.lorvotro.presentation.ui.serp.fragment.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Kind 0 shows the refresh spinner and any other kind hides it. Once the view is destroyed
 * (binding null) it does nothing.
 */
class SwipeRefreshRunnable(val fragment: SerpFragment, val kind: Int) : Runnable {
    override fun run(): Unit {
      when(kind) {
        0 -> {
          val refreshLayout: SwipeRefreshLayout = fragment.swipeRefreshLayout ?: return
          refreshLayout.isRefreshing = true
        }
        
        else -> {
          val refreshLayout: SwipeRefreshLayout = fragment.swipeRefreshLayout ?: return
          refreshLayout.isRefreshing = false
        }
      }
    }
}

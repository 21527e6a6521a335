package com.lorvotro.presentation.ui.serp.fragment.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Kind 0 shows the refresh spinner and any other kind hides it. The binding must be non-null when
 * this runs.
 */
class SwipeRefreshRunnable(val fragment: SerpFragment, val kind: Int) : Runnable {
    override fun run(): Unit {
      when(kind) {
        0 -> {
          val serpFragment = fragment
          val refreshLayout = serpFragment.swipeRefreshLayout as SwipeRefreshLayout
          refreshLayout.isRefreshing = true
        }
        
        else -> {
          val serpFragment = fragment
          val refreshLayout = serpFragment.swipeRefreshLayout as SwipeRefreshLayout
          refreshLayout.isRefreshing = false
        }
      }
    }
}

/*
 * Runnable that sets the SwipeRefreshLayout spinner: mode 0 stops it, and any other mode starts
 * it.
 */
package com.lorvotro.presentation.common.extension

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshRunnable(private val layout: SwipeRefreshLayout, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> layout.isRefreshing = false
            else -> layout.isRefreshing = true
        }
    }
}

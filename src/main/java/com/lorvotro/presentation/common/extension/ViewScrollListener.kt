/*
 * RecyclerView scroll listener that hides the soft keyboard through the given view whenever the
 * scroll state changes.
 */
package com.lorvotro.presentation.common.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the keyboard when the scroll state changes.
 */
class ViewScrollListener(val view: View?) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Runs on every state change, including the return to idle. A null view does nothing.
        view?.hideKeyboard()
    }
}

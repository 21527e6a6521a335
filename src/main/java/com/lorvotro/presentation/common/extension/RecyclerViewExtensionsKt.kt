/*
 * Attaches RecyclerView helpers. One adds a scroll listener that hides the keyboard. The other
 * sets a LinearLayoutManager and adds a GridSpacingItemDecoration, marked vertical only when the
 * orientation is VERTICAL.
 */
package com.lorvotro.presentation.common.extension

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.common.util.GridSpacingItemDecoration

fun RecyclerView.addScrollListener(view: View?) {
    addOnScrollListener(ViewScrollListener(view))
}

fun RecyclerView.setupLinearLayout(
        context: Context,
        spacing: Int = 0,
        includeEdge: Boolean = false,
        includeTop: Boolean = false,
        spanCount: Int? = 1,
        orientation: Int? = RecyclerView.VERTICAL,
        reverse: Boolean? = false,
        stackFromEnd: Boolean? = false
) {
    // Every nullable parameter is force-unwrapped, so passing null explicitly throws
    // NullPointerException.
    layoutManager = LinearLayoutManager(context, orientation!!, reverse!!).apply {
        this.stackFromEnd = stackFromEnd!!
    }
    setHasFixedSize(true)
    // Each call adds one more decoration, and earlier ones are not removed.
    addItemDecoration(
            GridSpacingItemDecoration(
                    spanCount = spanCount!!,
                    spacing = spacing,
                    includeEdge = includeEdge,
                    includeTop = includeTop,
                    vertical = orientation == RecyclerView.VERTICAL
            )
    )
}

package com.lorvotro.presentation.common.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even [spacing] (px) between the items of a one-column list: every item but the first is pushed
 * away from the one before it, along the list's orientation (rows in a vertical list, columns in
 * a horizontal one). The outer edges get no space.
 */
class SpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.left = spacing
        } else {
            outRect.top = spacing
        }
    }
}

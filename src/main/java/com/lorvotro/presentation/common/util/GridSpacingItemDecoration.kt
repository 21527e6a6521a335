package com.lorvotro.presentation.common.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even [spacing] (px) between the cells of a list of [spanCount] columns; [includeEdge] also pads
 * the outer sides, [includeTop] the top of the first row. [vertical] lists space their rows,
 * horizontal ones their columns.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val includeTop: Boolean,
    private val vertical: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val firstRow = position < spanCount
        val start: Int
        val end: Int
        if (includeEdge) {
            start = spacing - column * spacing / spanCount
            end = (column + 1) * spacing / spanCount
        } else {
            start = column * spacing / spanCount
            end = spacing - (column + 1) * spacing / spanCount
        }
        val before = if (firstRow && (includeTop || includeEdge)) spacing else 0
        val after = spacing
        if (vertical) {
            outRect.set(start, before, end, after)
        } else {
            outRect.set(before, start, after, end)
        }
    }
}

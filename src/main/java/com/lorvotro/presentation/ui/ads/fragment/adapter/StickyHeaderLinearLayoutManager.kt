/*
 * Lays out a vertical list like LinearLayoutManager and keeps a view for the last header at or
 * above the first visible item pinned at the top. headerIndexes holds the header positions. It is
 * refreshed through headerObserver, which setAdapter moves to each new adapter. Every layout pass
 * and every scroll runs in the same order: detach the pinned view, let the base class place the
 * list's children, reattach it, then let updateStickyHeader rebind, move or scrap it. Saved state
 * records the first visible position and that item's top edge.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.BaseEpoxyAdapter

/**
 * Vertical list whose items at the positions isStickyHeader accepts stay pinned at the top (at min pixels) until the
 * next such item pushes them out. The header positions are kept sorted in headerIndexes by StickyHeaderDataObserver.
 */
class StickyHeaderLinearLayoutManager(
    context: Context,
    @JvmField val isStickyHeader: (Int) -> Boolean
) : LinearLayoutManager(context) {

    /**
     * Only an Epoxy adapter is kept. Any other adapter leaves this null, so headerObserver is
     * registered with nothing.
     */
    @JvmField
    var adapter: BaseEpoxyAdapter? = null

    /**
     * Must stay ascending: findHeaderIndex binary-searches it, and updateStickyHeader takes the
     * last entry at or below the first visible position.
     */
    @JvmField
    val headerIndexes = ArrayList<Int>()

    /**
     * The pinned view. It is detached around each base layout and scroll, so the base pass works
     * only on the list's own children.
     */
    @JvmField
    var stickyHeader: View? = null

    /**
     * Adapter position the pinned view was bound for, or NO_POSITION when nothing is pinned.
     * updateStickyHeader compares against it so it rebinds only when the header changes.
     */
    @JvmField
    var stickyHeaderPosition = RecyclerView.NO_POSITION

    /** A scroll restored from saved state, applied by ScrollRestoreListener after the next layout. */
    @JvmField
    var pendingScrollPosition = RecyclerView.NO_POSITION

    /**
     * Top offset that goes with pendingScrollPosition. It stays Int.MIN_VALUE until a saved state
     * is restored.
     */
    @JvmField
    var pendingScrollOffset = Int.MIN_VALUE

    /** Top edge, in pixels, at which the current header is pinned. */
    var min = 0

    /**
     * One observer moves between adapters, so only the current adapter feeds headerIndexes.
     */
    private val headerObserver = StickyHeaderDataObserver(this)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Covers an adapter that was set on the RecyclerView before this manager was attached,
        // where onAdapterChanged does not fire.
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        adapter?.unregisterAdapterDataObserver(headerObserver)
        adapter = newAdapter as? BaseEpoxyAdapter
        adapter?.registerAdapterDataObserver(headerObserver)
        // Recomputes the headers at once, because the new adapter's existing contents never raised
        // a change event for this observer.
        headerObserver.onChanged()
    }

    /** Index of position in headerIndexes, or -1 when position is no header. */
    fun findHeaderIndex(position: Int): Int {
        // binarySearch returns a negative insertion point for a missing value, and that is folded
        // into -1. For example, with headers [0, 5, 12], position 5 gives 1 and position 6 gives
        // -1.
        val index = headerIndexes.binarySearch(position)
        return if (index >= 0) index else -1
    }

    /** Removes the pinned header view; with a recycler it goes back to the pool. */
    fun scrapStickyHeader(recycler: RecyclerView.Recycler?) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        // Clears the pin offset so the view does not come back shifted when it is reused as an
        // ordinary item.
        header.translationY = 0f
        // Without a recycler the view is only removed, not offered back to the pool.
        if (recycler != null) removeAndRecycleView(header, recycler) else removeView(header)
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState(), findFirstVisibleItemPosition(), firstChildTop())

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            pendingScrollPosition = state.scrollPosition
            pendingScrollOffset = state.scrollOffset
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Top of the first child that is not the pinned view, or 0 when there is none. The header is
     * skipped because its translated position does not reflect the scroll.
     */
    private fun firstChildTop(): Int = (0 until childCount).mapNotNull { getChildAt(it) }
        .firstOrNull { it !== stickyHeader }?.let { getDecoratedTop(it) } ?: 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachStickyHeader()
        super.onLayoutChildren(recycler, state)
        attachStickyHeader()
        // During pre-layout the pinned header is left exactly as it was.
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachStickyHeader()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachStickyHeader()
        // A zero result means nothing moved, for example at the list's edge, so the header is left
        // unchanged.
        if (scrolled != 0) updateStickyHeader(recycler)
        return scrolled
    }

    private fun detachStickyHeader() {
        stickyHeader?.let { detachView(it) }
    }

    private fun attachStickyHeader() {
        stickyHeader?.let { attachView(it) }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val firstVisible = findFirstVisibleItemPosition()
        val headerPosition = headerIndexes.lastOrNull { it <= firstVisible }
        // Nothing is pinned in three cases: nothing is visible, no header comes before the first
        // visible item, or the first visible item is itself the header and its top is still at or
        // below min. For example, with headers [0, 5], first visible 5, top 10 and min 0, the
        // header is scrapped.
        if (firstVisible == RecyclerView.NO_POSITION || headerPosition == null || headerPosition == firstVisible && firstChildTop() >= min) {
            scrapStickyHeader(recycler)
            return
        }
        // The view is rebound only when the header position changes. Otherwise the existing view
        // is just moved.
        if (headerPosition != stickyHeaderPosition) {
            scrapStickyHeader(recycler)
            val header = recycler.getViewForPosition(headerPosition)
            addView(header)
            measureChildWithMargins(header, 0, 0)
            // Laid out at the very top with the left padding. Its pinned height comes only from
            // translationY below.
            layoutDecorated(header, paddingLeft, 0, paddingLeft + getDecoratedMeasuredWidth(header), getDecoratedMeasuredHeight(header))
            stickyHeader = header
            stickyHeaderPosition = headerPosition
        }
        val header = stickyHeader ?: return
        // The next header pushes the pinned one up as it arrives.
        var top = min.toFloat()
        // Example: with min 0, header height 40 and the next header's top at 25, top becomes 25 −
        // 40 = −15, so the pinned header slides up by 15 px. When the next header is not laid out,
        // top stays at min.
        headerIndexes.firstOrNull { it > headerPosition }?.let { findViewByPosition(it) }?.let { next ->
            top = minOf(top, (getDecoratedTop(next) - header.height).toFloat())
        }
        header.translationY = top
    }

    class SavedState(
        @JvmField val superState: Parcelable?,
        @JvmField val scrollPosition: Int,
        @JvmField val scrollOffset: Int
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The fields are written in this order, and SavedStateCreator has to read them back in
            // the same order.
            dest.writeParcelable(superState, flags)
            dest.writeInt(scrollPosition)
            dest.writeInt(scrollOffset)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    companion object {
        /** Index of the first header at or after position, or -1 when there is none. */
        @JvmStatic
        fun findHeaderIndexOrNext(layoutManager: StickyHeaderLinearLayoutManager, position: Int): Int {
            // Linear scan. Because headerIndexes is ascending, this finds the first header at or
            // after position. For example, with headers [0, 5, 12], position 6 gives index 2 and
            // position 13 gives -1.
            val index = layoutManager.headerIndexes.indexOfFirst { it >= position }
            return index
        }
    }
}

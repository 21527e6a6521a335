/*
 * One-shot global layout listener that applies a scroll position the layout manager has stored as
 * pending. On the first layout pass after it is registered, it unregisters itself, scrolls to the
 * stored position with the stored offset, and resets both values to their unset markers (-1 and
 * Integer.MIN_VALUE).
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeaderLinearLayoutManager layoutManager;
    public final View view;

    public ScrollRestoreListener(View view, StickyHeaderLinearLayoutManager stickyHeaderLinearLayoutManager) {
        this.view = view;
        this.layoutManager = stickyHeaderLinearLayoutManager;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed before anything else, so the restore runs on only one layout
        // pass even though layout passes repeat.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        StickyHeaderLinearLayoutManager stickyHeaderLinearLayoutManager = this.layoutManager;
        int position = stickyHeaderLinearLayoutManager.pendingScrollPosition;
        // A position of -1 means nothing is pending, so the listener only unregisters.
        if (position != -1) {
            stickyHeaderLinearLayoutManager.scrollToPositionWithOffset(position, stickyHeaderLinearLayoutManager.pendingScrollOffset);
            stickyHeaderLinearLayoutManager.pendingScrollPosition = -1;
            stickyHeaderLinearLayoutManager.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}

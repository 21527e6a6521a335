/*
 * Keeps the layout manager's list of sticky-header adapter positions in step with adapter changes,
 * mutating that shared list directly. A full change rebuilds the list by asking isStickyHeader
 * about every position. Inserts, moves and removals adjust the stored positions in place, using
 * findHeaderIndexOrNext to find where to start and where to put entries. After a full change or a
 * removal, the pinned header is scrapped if its position is no longer in the list.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.BaseEpoxyAdapter;

import java.util.ArrayList;

public final class StickyHeaderDataObserver extends RecyclerView.AdapterDataObserver {
    public final StickyHeaderLinearLayoutManager layoutManager;

    public StickyHeaderDataObserver(StickyHeaderLinearLayoutManager stickyHeaderLinearLayoutManager) {
        this.layoutManager = stickyHeaderLinearLayoutManager;
    }

    @Override
    public void onChanged() {
        ArrayList<Integer> headerIndexes = this.layoutManager.headerIndexes;
        // The list is rebuilt from scratch because onChanged does not say what changed.
        headerIndexes.clear();
        BaseEpoxyAdapter baseEpoxyAdapter = this.layoutManager.adapter;
        // A missing adapter counts as zero items, which leaves the list empty.
        int itemCount = baseEpoxyAdapter != null ? baseEpoxyAdapter.getItemCount() : 0;
        for (int i = 0; i < itemCount; i++) {
            if (((Boolean) this.layoutManager.isStickyHeader.invoke(Integer.valueOf(i))).booleanValue()) {
                headerIndexes.add(Integer.valueOf(i));
            }
        }
        // The pinned header is scrapped only if one exists and its position is no longer a header.
        if (!(this.layoutManager.stickyHeader == null || headerIndexes.contains(this.layoutManager.stickyHeaderPosition))) {
            this.layoutManager.scrapStickyHeader(null);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        ArrayList<Integer> headerIndexes = this.layoutManager.headerIndexes;
        // size is read before the new headers are added, so the shift loop below never touches
        // them.
        int size = headerIndexes.size();
        if (size > 0) {
            // Shift the headers at or after the insertion point
            for (int index = StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(this.layoutManager, positionStart); index != -1 && index < size; index++) {
                headerIndexes.set(index, Integer.valueOf(headerIndexes.get(index).intValue() + itemCount));
            }
        }
        int end = itemCount + positionStart;
        // New headers are inserted after the shift, so they are not shifted themselves. Each goes
        // before the entry findHeaderIndexOrNext returns for its position, or at the end when it
        // returns -1. Example: with headers [2, 5] and 3 items inserted at 4, the shift adds 3 to
        // the entry found for position 4 and to every later entry. Then each of positions 4 to 6
        // that isStickyHeader accepts is inserted.
        for (int position = positionStart; position < end; position++) {
            if (((Boolean) this.layoutManager.isStickyHeader.invoke(Integer.valueOf(position))).booleanValue()) {
                int index = StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(this.layoutManager, position);
                if (index != -1) {
                    headerIndexes.add(index, Integer.valueOf(position));
                } else {
                    headerIndexes.add(Integer.valueOf(position));
                }
            }
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        ArrayList<Integer> headerIndexes = this.layoutManager.headerIndexes;
        int size = headerIndexes.size();
        if (size > 0) {
            // Both directions scan from the lower end of the affected span, which is fromPosition
            // for a forward move and toPosition for a backward one. Each adjusted entry is put
            // back in place by sortHeaderAtIndex.
            if (fromPosition < toPosition) {
                for (int index = StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(this.layoutManager, fromPosition); index != -1 && index < size; index++) {
                    int headerPosition = headerIndexes.get(index).intValue();
                    if (headerPosition >= fromPosition && headerPosition < fromPosition + itemCount) {
                        headerIndexes.set(index, Integer.valueOf(headerPosition - (toPosition - fromPosition)));
                        sortHeaderAtIndex(index);
                    } else {
                        // The first entry that lies neither in the moved block nor in the span it
                        // passes over ends the whole callback.
                        if (headerPosition < fromPosition + itemCount || headerPosition > toPosition) {
                            return;
                        }
                        headerIndexes.set(index, Integer.valueOf(headerPosition - itemCount));
                        sortHeaderAtIndex(index);
                    }
                }
            } else {
                for (int index = StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(this.layoutManager, toPosition); index != -1 && index < size; index++) {
                    int headerPosition = headerIndexes.get(index).intValue();
                    if (headerPosition >= fromPosition && headerPosition < fromPosition + itemCount) {
                        headerIndexes.set(index, Integer.valueOf(headerPosition + (toPosition - fromPosition)));
                        sortHeaderAtIndex(index);
                    } else {
                        // This is the backward-move counterpart of the stop check above: entries
                        // outside toPosition to fromPosition end the callback.
                        if (toPosition > headerPosition || headerPosition > fromPosition) {
                            return;
                        }
                        headerIndexes.set(index, Integer.valueOf(headerPosition + itemCount));
                        sortHeaderAtIndex(index);
                    }
                }
            }
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        int next;
        int end = positionStart + itemCount;
        ArrayList<Integer> headerIndexes = this.layoutManager.headerIndexes;
        int size = headerIndexes.size();
        if (size > 0) {
            // Every stored header whose position falls in the removed range is dropped. size is
            // decremented each time so that the shift loop below sees the shortened list.
            for (int position = end - 1; position >= positionStart; position--) {
                int findHeaderIndex = this.layoutManager.findHeaderIndex(position);
                if (findHeaderIndex != -1) {
                    headerIndexes.remove(findHeaderIndex);
                    size--;
                }
            }
            // This check runs after the drops, so a pinned header whose item was removed is caught
            // here.
            if (!(this.layoutManager.stickyHeader == null || headerIndexes.contains(this.layoutManager.stickyHeaderPosition))) {
                this.layoutManager.scrapStickyHeader(null);
            }
            // Entries found from the old end of the removed range onward move down by itemCount.
            // Example: with headers [1, 6, 9] and items 2 to 4 removed (end 5), nothing is
            // dropped, and 6 and 9 become 3 and 6. The index < size guard keeps the do-while from
            // running on an empty tail.
            int index = StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(this.layoutManager, end);
            if (!(index == -1 || index >= size)) {
                do {
                    headerIndexes.set(index, Integer.valueOf(headerIndexes.get(index).intValue() - itemCount));
                    next = index + 1;
                    index = next;
                } while (next != size);
            }
        }
    }

    /**
     * Takes one entry out and reinserts it where findHeaderIndexOrNext places its value, or at the
     * end when that returns -1. This moves a single changed entry back into place without sorting
     * the whole list.
     */
    public final void sortHeaderAtIndex(int headerIndex) {
        ArrayList<Integer> headerIndexes = this.layoutManager.headerIndexes;
        Integer removed = headerIndexes.remove(headerIndex);
        int intValue = removed.intValue();
        int index = StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(this.layoutManager, intValue);
        if (index != -1) {
            headerIndexes.add(index, Integer.valueOf(intValue));
        } else {
            headerIndexes.add(Integer.valueOf(intValue));
        }
    }
}

/*
 * Reacts to spinner picks of a sort option. The chosen option's title is shown in the item's sort
 * label, and from the second callback onward a sort action carrying the option's id is pushed to
 * the item's subject. Clearing the selection empties the label.
 */
package com.lorvotro.presentation.ui.serp.epoxy;

import action.SerpSortAction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvotro.domain.entity.SortOptionObject;
import com.lorvotro.domain.entity.ad.SerpSortOptionObject;


public final class SerpSortSelectionListener implements AdapterView.OnItemSelectedListener {

    public final NewSerpSortViewEpoxyItem epoxyItem;
    public final SerpSortOptionObject sortOption;
    /**
     * Counts selection callbacks for this listener only, so a new listener starts again at zero.
     */
    public int selectionCount;

    public SerpSortSelectionListener(NewSerpSortViewEpoxyItem newSerpSortViewEpoxyItem, SerpSortOptionObject serpSortOptionObject) {
        this.epoxyItem = newSerpSortViewEpoxyItem;
        this.sortOption = serpSortOptionObject;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The spinner position indexes the option list directly, so both must keep the same order.
        SortOptionObject sortOptionObject = (SortOptionObject) this.sortOption.getOptions().get(i);
        TextView sortTextView = this.epoxyItem.getSortText();
        sortTextView.setText(sortTextView.getContext().getString(2132018222, new Object[]{sortOptionObject.getTitle()}));
        // The first selection comes from the initial spinner setup and is not reported
        int previousCount = this.selectionCount;
        this.selectionCount = previousCount + 1;
        // The first call sees 0, stores 1 and emits nothing, while the second sees 1, stores 2 and
        // emits.
        if (previousCount > 0) {
            this.epoxyItem.mSubject.onNext(new SerpSortAction(sortOptionObject.getId()));
            this.epoxyItem.getSortImageView().getVisibility();
        }
    }

    public final void onNothingSelected(AdapterView<?> adapterView) {
        this.epoxyItem.getSortText().setText("");
    }
}

/*
 * Turns a tab selection into a SelectTabAction on the item's subject, using the
 * TopFilterAttributeObject stored as the tab's tag.
 */
package com.lorvotro.presentation.ui.serp.epoxy;

import action.SelectTabAction;

import com.google.android.material.tabs.TabLayout;
import com.lorvotro.domain.entity.TopFilterAttributeObject;

public final class SerpTabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final SerpTabEpoxyItem epoxyItem;

    public SerpTabSelectionListener(SerpTabEpoxyItem serpTabEpoxyItem) {
        this.epoxyItem = serpTabEpoxyItem;
    }

    /**
     * Tapping the already selected tab emits nothing.
     */
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            Object tag = tab.getTag();
            // Tabs with no tag, or with a tag of another type, are ignored.
            if (tag != null && (tag instanceof TopFilterAttributeObject)) {
                SerpTabEpoxyItem serpTabEpoxyItem = this.epoxyItem;
                serpTabEpoxyItem.mSubject.onNext(new SelectTabAction((TopFilterAttributeObject) tag));
            }
        }
    }
}

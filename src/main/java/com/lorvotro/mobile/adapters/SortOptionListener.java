package com.lorvotro.mobile.adapters;

import com.lorvotro.mobile.items.logic.SortOptionCategoryModel;

/** What {@link SortAdapter} reports: the sort option the user tapped. */
public interface SortOptionListener {
    void onClick(SortOptionCategoryModel option);
}

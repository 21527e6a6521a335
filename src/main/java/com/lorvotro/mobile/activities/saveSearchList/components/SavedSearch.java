package com.lorvotro.mobile.activities.saveSearchList.components;

import com.lorvotro.mobile.activities.saveSearchList.model.SaveSearchDetails;
import com.lorvotro.mobile.items.mv3.FilterItem;

/**
 * One of the user's saved searches as a notification names it: its search text and its options as
 * a query string ("c=12&r=3"). prepareFilter reads them into the filter the home screen opens with.
 */
public class SavedSearch {

    private final String query;
    private final String savedOptions;
    private FilterItem filterItem;
    private boolean fromNotification;

    public SavedSearch(String query, String savedOptions) {
        this.query = query;
        this.savedOptions = savedOptions;
    }

    /** Reads the search text and options into the filter ({@link #getFilterItem()}). */
    public void prepareFilter() {
        filterItem = new SaveSearchDetails(query, savedOptions).getFilter();
    }

    /** The filter read by {@link #prepareFilter()}; null before it ran. */
    public FilterItem getFilterItem() {
        return filterItem;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }
}

package com.lorvotro.mobile.listeners;

import com.lorvotro.mobile.items.mv3.FilterItem;

/**
 * A page of the older home screen that searches: it hears the home toolbar's search box.
 */
public interface SearchListener {

    /** The search box's text changed (suggestions may follow). */
    void onSearchTextChanged(String text);

    /** A search was asked for with the box's text. */
    void onSearchSubmitted(String query);

    /** The filter header was tapped. */
    void onFilterClick();

    /** A suggested category (with its brand, if any) was picked for the search text. */
    void onSuggestionSelected(FilterItem.Category category, FilterItem.Category brand, String searchText);
}

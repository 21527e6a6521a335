/*
 * Suggestion row read from JSON with a title, a subtitle and a query string; toString returns the
 * title. Category, search term and filter stay null until parseParameters decodes the query
 * string.
 */
package com.lorvotro.mobile.items;

import android.support.annotation.WorkerThread;

import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.activities.saveSearchList.model.SaveSearchDetails;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.items.mv3.FilterItem.Category;
import com.lorvotro.mobile.utils.QueryStringUtils;

public class CategorySuggestItem {
    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "subtitle")
    private String subtitle;

    @SerializedName(value = "queryString")
    private String queryString;

    private Category category;

    private String searchTerm;

    private FilterItem filterItem;

    private boolean isParsed = false;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getQueryString() {
        return queryString;
    }

    @WorkerThread
    public CategorySuggestItem parseParameters(){
        if (!isParsed){
            final SaveSearchDetails details = new SaveSearchDetails(
                    QueryStringUtils.decodeQueryString(queryString));
            category = details.getFilter().getCategory();
            searchTerm = details.getFilter().getSearchText();
            filterItem = details.getFilter();
            isParsed = true;
        }
        return this;
    }

    public Category getCategory() {
        return category;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    @Override
    public String toString() {
        return title;
    }
}

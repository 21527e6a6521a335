package com.lorvotro.mobile.activities.saveSearchList.model;

import com.lorvotro.mobile.items.mv3.FilterItem;

import com.lorvotro.mobile.utils.QueryStringUtils;

import java.util.Map;

/**
 * A search the old API describes by its query string's short keys (the ones the results screen
 * sends: "c" category id, "q" search text, "r" province id, "ct" city id), read into a filter.
 */
public class SaveSearchDetails {

    private final FilterItem filter = new FilterItem();

    /** Keys it doesn't know, and ids that aren't numbers, are left out of the filter. */
    public SaveSearchDetails(Map<String, String> params) {
        Integer categoryId = toInt(params.get("c"));
        if (categoryId != null) {
            filter.setCategory(new FilterItem.Category(categoryId, null));
        }
        String searchText = params.get("q");
        if (searchText != null && !searchText.isEmpty()) {
            filter.setSearchText(searchText);
        }
        Integer provinceId = toInt(params.get("r"));
        if (provinceId != null) {
            filter.setProvince(new FilterItem.Location(provinceId, null));
        }
        Integer cityId = toInt(params.get("ct"));
        if (cityId != null) {
            filter.setCity(new FilterItem.Location(cityId, null));
        }
    }

    /**
     * A saved search as a notification names it: its options as a query string ("c=12&r=3") and a
     * search text that, when given, replaces the options' "q".
     */
    public SaveSearchDetails(String query, String savedOptions) {
        this(withQuery(QueryStringUtils.decodeQueryString(savedOptions == null ? "" : savedOptions), query));
    }

    private static Map<String, String> withQuery(Map<String, String> params, String query) {
        if (query != null && !query.isEmpty()) {
            params.put("q", query);
        }
        return params;
    }

    /** The filter the search results screen opens with. */
    public FilterItem toSearchParams() {
        return filter;
    }

    public FilterItem getFilter() {
        return filter;
    }

    private static Integer toInt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

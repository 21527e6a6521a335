package com.lorvotro.mobile.utils;

import com.lorvotro.mobile.items.mv3.FilterItem;

import java.util.List;

/** List helpers of the older screens. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The locations' names, comma-separated; empty for none. */
    public static String join(List<FilterItem.Location> locations) {
        StringBuilder joined = new StringBuilder();
        if (locations != null) {
            for (FilterItem.Location location : locations) {
                if (joined.length() > 0) {
                    joined.append(", ");
                }
                joined.append(location.getName());
            }
        }
        return joined.toString();
    }
}

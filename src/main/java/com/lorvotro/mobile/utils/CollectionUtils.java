package com.lorvotro.mobile.utils;

import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.items.mv3.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between a filter's places and the location picker's rows.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The picker's rows for the filter's places (none for null). */
    public static List<LocationItem> toLocationItems(List<FilterItem.Location> locations) {
        List<LocationItem> items = new ArrayList<>();
        if (locations != null) {
            for (FilterItem.Location location : locations) {
                items.add(new LocationItem(location));
            }
        }
        return items;
    }

    /** The filter's places for the picker's rows (none for null). */
    public static List<FilterItem.Location> toLocations(List<LocationItem> items) {
        List<FilterItem.Location> locations = new ArrayList<>();
        if (items != null) {
            for (LocationItem item : items) {
                locations.add(new FilterItem.Location(item));
            }
        }
        return locations;
    }
}

package com.lorvotro.mobile.callbacks;

import com.lorvotro.mobile.items.LocationItem;

import java.util.ArrayList;

/**
 * A list screen that shows the name of its filter's province: it is handed the provinces a
 * location loader read (see helpers.LocationRequester#requestRegions).
 */
public interface SerpDataSource {

    void updateProvinceName(ArrayList<LocationItem> list);
}

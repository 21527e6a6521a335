package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.items.LocationItem;

import java.util.ArrayList;

/**
 * Told the places of the level a location loader read (see helpers.LocationRequester).
 */
public interface SerpDataSource {

    void onLocationsLoaded(ArrayList<LocationItem> locations);
}

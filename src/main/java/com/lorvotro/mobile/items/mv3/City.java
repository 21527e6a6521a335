/*
 * A city with its name, slug and districts, plus a flag saying whether listings in it can be
 * filtered by district.
 */
package com.lorvotro.mobile.items.mv3;

import java.util.ArrayList;

public class City {

    int cityID;
    String name;
    ArrayList<District> districts;
    boolean allowedToFilterByDistrict;
    String slug;

    public int getCityID() {
        return cityID;
    }

    public String getName() {
        return name;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    /**
     * Returns the allowedToFilterByDistrict flag, so the district picker depends on it and not on
     * whether districts is empty.
     */
    public boolean isDistrictEnabled() {
        return allowedToFilterByDistrict;
    }

    public String getSlug() {
        return slug;
    }
}

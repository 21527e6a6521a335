/*
 * A district of a city, holding only its ID and name.
 */
package com.lorvotro.mobile.items.mv3;

public class District {

    int districtID;
    String name;

    public int getDistrictID() {
        return districtID;
    }

    public String getName() {
        return name;
    }
}

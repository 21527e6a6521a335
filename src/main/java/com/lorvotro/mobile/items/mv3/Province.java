/*
 * Holds one province's id, name, slug and cities; with no setters, its fields are filled only by
 * reflection, for example by a JSON parser.
 */
package com.lorvotro.mobile.items.mv3;

import java.util.ArrayList;

public class Province {

    int provinceID;
    String name;
    ArrayList<City> cities;
    String slug;

    public int getProvinceID() {
        return provinceID;
    }

    public String getName() {
        return name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public String getSlug() {
        return slug;
    }
}

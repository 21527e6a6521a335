/*
 * Holds a latitude and longitude pair; the constructor leaves image null.
 */
package com.lorvotro.mobile.items;

public class MapsDataItem {
    String image;
    double latitude;
    double longitude;

    public MapsDataItem(double lat, double lng) {
        this.latitude = lat;
        this.longitude = lng;
    }
}

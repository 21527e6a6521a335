package com.lorvotro.analytics.base;

/**
 * Price and currency are both Strings; no numeric form or parsing is imposed here.
 */
public interface ListingPriceInfo {
    String getCurrency();

    String getPrice();

    /** Key of the photo count sent with ad events. */
    default String adPhotos() {
        return "adPhotos";
    }
}

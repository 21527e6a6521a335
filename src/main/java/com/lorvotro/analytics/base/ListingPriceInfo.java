package com.lorvotro.analytics.base;

/**
 * Price and screen keys are both Strings; no numeric form or parsing is imposed here.
 */
public interface ListingPriceInfo {
    String getScreen();

    String getPrice();

    /** Key of the photo count sent with ad events. */
    default String adPhotos() {
        return "adPhotos";
    }
}

package com.lorvotro.mobile.items;

import java.io.Serializable;

/** The parts of the older offer details entity (see OfferDetailsEntity). */
public class OfferDetailsItemOld {

    /** The category of the older offer details entity (see OfferDetailsEntity). */
    public static class Category implements Serializable {
    }

    /**
     * One image of the older offer details entity (used by OfferDetailsEntity, which
     * picks the small address of the default image).
     */
    public static class Images implements Serializable {
        boolean isDefault;
        String urlSmall;

        public boolean isDefault() {
            return isDefault;
        }

        public String getUrlSmall() {
            return urlSmall;
        }
    }

    /** The region or neighbourhood of the older offer details entity (see OfferDetailsEntity). */
    public static class Location implements Serializable {
    }
}

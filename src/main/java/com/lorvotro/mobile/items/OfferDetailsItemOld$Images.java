package com.lorvotro.mobile.items;

import java.io.Serializable;

/**
 * One image of the older offer details entity (used by OfferDetailsEntity, which
 * picks the small address of the default image).
 */
public class OfferDetailsItemOld$Images implements Serializable {
    boolean isDefault;
    String urlSmall;

    public boolean isDefault() {
        return isDefault;
    }

    public String getUrlSmall() {
        return urlSmall;
    }
}

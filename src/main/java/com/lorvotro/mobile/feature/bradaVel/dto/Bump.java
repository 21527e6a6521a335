package com.lorvotro.mobile.feature.bradaVel.dto;

/**
 * One bump of the old API's paid-feature answer (used by the paid-features screen, which
 * turns it into a BumpModel): its id, price, type, lifetime, whether the bump list shows it, its
 * store sku, title, colour and analytics key.
 */
public class Bump {

    private int id;
    private int price;
    private String bumpType;
    private int lifeTime;
    private boolean showInBumpList;
    private String sku;
    private String title;
    private String color;
    private String analyticsKey;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getBumpType() {
        return bumpType;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public boolean getShowInBumpList() {
        return showInBumpList;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }
}

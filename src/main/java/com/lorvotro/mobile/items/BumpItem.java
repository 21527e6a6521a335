/*
 * Holds one bump option that Gson fills from the JSON keys price, description, title, sku,
 * bumpType and status, with status nested as a BumpStatus. Price and the other scalars are kept as
 * the strings received, and getBumpAnalyticType turns the type code into another label.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class BumpItem {
    @SerializedName(value = "price")
    private String price;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "sku")
    private String sku;
    @SerializedName(value = "bumpType")
    private String bumpType;
    /**
     * The m prefix breaks the naming of its siblings, but the annotation still binds this field to
     * the JSON key status.
     */
    @SerializedName(value = "status")
    private BumpStatus mBumpStatus;

    public BumpItem(String price, String description, String title, String sku, String bumpType, BumpStatus BumpStatus) {
        this.price = price;
        this.description = description;
        this.title = title;
        this.sku = sku;
        this.bumpType = bumpType;
        mBumpStatus = BumpStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return this.price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return this.sku;
    }

    public void setBumpStatus(BumpStatus status) {
        this.mBumpStatus = status;
    }

    public BumpStatus getBumpStatus() {
        return this.mBumpStatus;
    }

    public String getBumpType() {
        return bumpType;
    }

    /**
     * Maps the three known codes to fixed labels, for example "refresh_top3" gives "BumpVitrin",
     * and returns any other code unchanged; bumpType must not be null here, because a switch on a
     * null String throws NullPointerException.
     */
    public String getBumpAnalyticType() {
        switch (bumpType) {
            case "refresh":
                return "Bump";
            case "refresh_top3":
                return "BumpVitrin";
            case "refresh_top3_2x":
                return "BumpVitrinX2";
            default:
                return bumpType;
        }
    }

    public void setBumpType(String bumpType) {
        this.bumpType = bumpType;
    }

    /**
     * Prints every field except bumpType, each value wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "BUMP_ITEM{" +
                "price = '" + price + '\'' +
                ",description = '" + description + '\'' +
                ",title = '" + title + '\'' +
                ",sku = '" + sku + '\'' +
                ",status = '" + mBumpStatus + '\'' +
                "}";
    }
}
